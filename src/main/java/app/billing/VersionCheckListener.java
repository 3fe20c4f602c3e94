/*
 * Runs when a remote config task completes and, only on success, applies two remote values to the
 * menu. "last_version" becomes an int in fragment.state and shows the update card when it exceeds
 * the installed versionCode. "appodeal" becomes a boolean in fragment.appodealEnabled and is
 * persisted under the same key. Each value is read from the active configs first and from the
 * defaults second, and activate is called only after both reads.
 */
package app.billing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import actions.MenuActionListener;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.material.card.MaterialCardView;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

public final class VersionCheckListener implements OnCompleteListener {

    public final MenuFragment fragment;

    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onComplete(Task task){

        MenuFragment fragment = this.fragment;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        // A failed task changes nothing and skips activate.
        if (task.isSuccessful()){
            ConfigGetParameterHandler remoteConfigValues = remoteConfig.parameters;
            String lastVersion = ConfigGetParameterHandler.readString(remoteConfigValues.activeConfigs, "last_version");
            if (lastVersion != null) {
                // Access is reported only for values taken from the active configs, never for
                // defaults.
                remoteConfigValues.notifyAccess("last_version", ConfigGetParameterHandler.configsOf(remoteConfigValues.activeConfigs));
            }
            else {
                lastVersion = ConfigGetParameterHandler.readString(remoteConfigValues.defaultConfigs, "last_version");
                if (lastVersion == null) {
                    ConfigGetParameterHandler.logMissing("last_version", "String");
                    // With neither source set, the value is the empty string, which the parse
                    // below turns into 0.
                    lastVersion = "";
                }
            }

            Integer version;
            try {
                version = Integer.valueOf(lastVersion);
            } catch (NumberFormatException e) {
                // A missing or non-numeric version reads as 0, as remote config's numbers do.
                version = 0;
            }
            // For example, "57" stores 57, while "" or "v57" stores 0.
            fragment.state = version.intValue();
            ConfigGetParameterHandler appodealConfig = remoteConfig.parameters;
            String appodealString = ConfigGetParameterHandler.readString(appodealConfig.activeConfigs, "appodeal");
            boolean appodeal;
            // Active value first, then the default value
            read: {
                if (appodealString != null) {
                    if (ConfigGetParameterHandler.TRUE_PATTERN.matcher(appodealString).matches()) {
                        appodealConfig.notifyAccess("appodeal", ConfigGetParameterHandler.configsOf(appodealConfig.activeConfigs));
                        appodeal = true;
                        break read;
                    }
                    if (ConfigGetParameterHandler.FALSE_PATTERN.matcher(appodealString).matches()) {
                        appodealConfig.notifyAccess("appodeal", ConfigGetParameterHandler.configsOf(appodealConfig.activeConfigs));
                        appodeal = false;
                        break read;
                    }
                }
                // Reached when the active value is missing or matches neither pattern, so an
                // unrecognised active value is replaced by the default rather than read as false.
                String lastValue = ConfigGetParameterHandler.readString(appodealConfig.defaultConfigs, "appodeal");
                if (lastValue != null) {
                    if (ConfigGetParameterHandler.TRUE_PATTERN.matcher(lastValue).matches())
                        appodeal = true;
                    else {
                        // A default that matches neither pattern is logged as missing and read as
                        // false, the same as an absent default.
                        if (!ConfigGetParameterHandler.FALSE_PATTERN.matcher(lastValue).matches())
                            ConfigGetParameterHandler.logMissing("appodeal", "Boolean");
                        appodeal = false;
                    }
                }
                else {
                    ConfigGetParameterHandler.logMissing("appodeal", "Boolean");
                    appodeal = false;
                }
            }
            fragment.appodealEnabled = appodeal;
            fragment.requireActivity().getSharedPreferences("guessplayer", Context.MODE_PRIVATE).edit().putBoolean("appodeal", fragment.appodealEnabled).apply();
            try {
                int versionCode = fragment.requireActivity().getPackageManager().getPackageInfo(fragment.requireActivity().getPackageName(), 0).versionCode;
                // For example, a remote 57 against an installed versionCode of 55 shows the card
                // and wires its click to MenuActionListener with argument 1. A parsed 0 never
                // exceeds a non-negative versionCode, so the card stays hidden.
                if (fragment.state > versionCode) {
                    ((MaterialCardView) fragment.findCachedView(R.id.update_avaliable)).setVisibility(View.VISIBLE);
                    ((MaterialCardView) fragment.findCachedView(R.id.update_avaliable)).setOnClickListener(new MenuActionListener(fragment, 1));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the package cannot be found, the trace is printed and activate still runs.
                e.printStackTrace();
            }
            // Called after the reads, so the values used above are the ones that were active
            // before this call.
            remoteConfig.activate();
        }

    }

    public VersionCheckListener(MenuFragment fragment, FirebaseRemoteConfig remoteConfig) {
        this.fragment = fragment;
        this.remoteConfig = remoteConfig;
    }
}
