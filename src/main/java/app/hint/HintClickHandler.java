/*
 * Handles a tap on a hint row as a one-argument Kotlin function that takes the tapped Response and
 * acts on its id. Ids 0 to 4 ask the game view model for that hint. Id 5 opens the store page and
 * records that the app was rated. Id 6 shows the rewarded ad if one is loaded. Any other id does
 * nothing.
 */
package app.hint;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;


import app.ads.RewardEarnedListener;
import app.game.Response;
import app.game.viewmodel.GameViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class HintClickHandler extends Lambda implements Function1 {
    public final HintFragment fragment;

    public HintClickHandler(HintFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        Response it = (Response) item;
        Intrinsics.checkNotNullParameter(it, "it");
        HintFragment fragment = this.fragment;
        int hintId = it.id;
        int i = HintFragment.DEFAULT_FLAG;
        Objects.requireNonNull(fragment);

        // These are the same ids StatsObserver gives the rows it builds: 1, 2 and 4 for hints, 5
        // for rate-app and 6 for watch-ad.
        switch (hintId) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                GameViewModel gameViewModel = fragment.getGameViewModel();
                gameViewModel.getHint(hintId);
                break;
            case 5:
                try {
                    Uri marketUri = Uri.parse("market://details?id=com.example.guesstheplayer");
                    Intent in = new Intent("android.intent.action.VIEW");
                    in.setData(marketUri);
                    fragment.startActivity(in);
                    // rateApp and the rate_app flag run only after startActivity returns; if no
                    // market app exists, the exception skips them, so the rate row stays offered.
                    HintRateAppCoroutineKt.rateApp(fragment);
                    SharedPreferences preferences = fragment.prefs;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("rate_app", true);
                    editor.apply();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.getContext(), "Impossible to find an application for the market", 1).show();
                }
                break;

            case 6:
                // rewardedAd is null until RewardedAdCallback stores a loaded ad, and again after
                // a failed load; in either null case the tap is ignored.
                RewardedAd rewardedAd = fragment.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.show(fragment.requireActivity(), new RewardEarnedListener(fragment));
                }
                break;
        }
        // Unit is returned because the handler is called as a Kotlin function.
        return Unit.INSTANCE;
    }
}
