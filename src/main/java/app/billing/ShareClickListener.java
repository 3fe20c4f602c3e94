/*
 * Click handler that opens the system share sheet with the app's share text as plain text.
 * Wrapping the ACTION_SEND intent in createChooser, titled "Share To:", makes the picker appear on
 * every tap instead of reusing a remembered default app.
 */
package app.billing;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

public final class ShareClickListener implements View.OnClickListener {

    public final MenuFragment fragment;

    @Override
    public final void onClick(View view){
        Fragment fragment = this.fragment;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.test_your_football_knowledge_share));
        intent.setType("text/plain");
        fragment.startActivity(Intent.createChooser(intent, "Share To:"));

    }

    public ShareClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
