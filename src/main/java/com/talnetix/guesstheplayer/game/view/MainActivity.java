/*
 * Hosts the activity_main layout and keeps a handle to the private "guessplayer" preferences, the
 * same file MenuFragment reads its flags from; the back button checks a "tour" flag stored there.
 */
package com.talnetix.guesstheplayer.game.view;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.talnetix.guesstheplayer.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    public final String prefName = "guessplayer";
    public SharedPreferences sharedPreferences;

    public MainActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onBackPressed() {
        // sharedPreferences is only set in onCreate, so a back press before that throws instead of
        // reading preferences.
        SharedPreferences sharedPreferences2 = sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // Back is passed on only once "tour" is true; while it is false or missing, the press is
        // ignored and the activity stays.
        if (sharedPreferences2.getBoolean("tour", false)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        SharedPreferences sharedPref = getSharedPreferences(prefName, MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(PREF_NAME, PRIVATE_MODE)");
        sharedPreferences = sharedPref;
    }
}
