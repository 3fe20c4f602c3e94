/*
 * Drives MainActivity under Robolectric and checks what the menu fragment does for play, share,
 * the sound toggle, the update card, the native ad and billing setup. Each test builds a fresh
 * activity with start(), which idles the main looper so the nav host has attached the menu as its
 * first child. click() idles again after each tap, so posted navigation, sounds and activity
 * launches have run before anything is asserted. The tests and the app meet through the
 * "guessplayer" shared preferences, the "remoteconfig.file" system property, and Robolectric's
 * shadow logs and media players. HostSounds.describe() runs before every test, and the config
 * property is cleared after every test.
 */
package com.talnetix.guesstheplayer.game.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.HostSounds;
import com.talnetix.guesstheplayer.game.view.MainActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The menu's jobs, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    /**
     * The Robolectric application, whose "guessplayer" preferences the launched activity reads, so
     * values committed before start() are seen at launch.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void describeSounds() {
        HostSounds.describe();
    }

    @After
    public void dropConfig() {
        // Without this, a temp config path set by one test would stay in the JVM's system
        // properties and be read by later tests.
        System.clearProperty("remoteconfig.file");
    }

    private MenuFragment start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the fragment transactions the nav host posted, so its child list is filled
        // before get(0).
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The menu is taken as the nav host's first child, so this relies on it being the screen
        // shown at launch.
        return (MenuFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Work the click queued on the main thread (navigation, starting a sound, launching an
        // intent) runs here, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the given lines as a properties file and points "remoteconfig.file" at it; tests call
     * it before start() so the launch picks it up.
     */
    private void remoteConfig(String values) throws Exception {
        File file = File.createTempFile("remoteconfig", ".properties");
        // The file goes when the JVM exits; the property that names it is cleared sooner, in
        // dropConfig.
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(values);
        }
        System.setProperty("remoteconfig.file", file.getPath());
    }

    private int soundIcon() {
        // Compares the sound button's background by the resource id its drawable was created from,
        // not by its pixels.
        return shadowOf(activity.findViewById(R.id.soundEnabled).getBackground()).getCreatedFromResId();
    }

    @Test
    public void menuShowsItsButtons() {
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share).getVisibility());
        // remove_ads is INVISIBLE, keeping its layout space, while the update card is GONE; no
        // billing product is offered in this setup.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.remove_ads).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.update_avaliable).getVisibility());
        assertEquals(R.drawable.ic_baseline_volume_up_24, soundIcon());
        // the binding has run: the logo is set
        assertEquals(R.drawable.backg, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playTicksLogsAndOpensTheMainLevels() {
        MenuFragment menu = start();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Registered after start(), so only players created by the click below are recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        click(R.id.button);
        // The click creates exactly one player.
        assertEquals(1, players.size());
        // started; each frame the main levels draw moves the host clock on, so the 20 ms tick may
        // already have played through and been released
        assertTrue(List.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.END).contains(players.get(0).getState()));
        assertEquals(R.id.mainLevelFragment, menu.navController.getCurrentDestination().getId());
        // Analytics events are checked through the log messages written under the
        // "FirebaseAnalytics" tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("event button_play")));
    }

    @Test
    public void playIsSilentWithSoundOff() {
        // commit() writes synchronously, so the preference is stored before the activity launches.
        context.getSharedPreferences("guessplayer", 0).edit().putBoolean("sound_enabled", false).commit();
        start();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        click(R.id.button);
        // With sound off no MediaPlayer is created at all, rather than one being created muted.
        assertTrue(players.isEmpty());
    }

    @Test
    public void soundFlipsThePreferenceAndTheIcon() {
        start();
        // Two clicks check both directions; each getBoolean default is the opposite of the
        // expected value, so a missing key fails the assertion.
        click(R.id.soundEnabled);
        assertFalse(context.getSharedPreferences("guessplayer", 0).getBoolean("sound_enabled", true));
        assertEquals(R.drawable.ic_baseline_volume_off_24, soundIcon());
        click(R.id.soundEnabled);
        assertTrue(context.getSharedPreferences("guessplayer", 0).getBoolean("sound_enabled", false));
        assertEquals(R.drawable.ic_baseline_volume_up_24, soundIcon());
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        start();
        click(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent under EXTRA_INTENT, and that inner intent carries the
        // share text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(context.getString(R.string.test_your_football_knowledge_share), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNewerVersionShowsTheUpdateCardThatOpensTheStore() throws Exception {
        // last_version=2 shows the card, while last_version=1 in the next test leaves it hidden;
        // appodeal=true is copied into the preferences.
        remoteConfig("last_version=2\nappodeal=true\n");
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_avaliable).getVisibility());
        assertTrue(context.getSharedPreferences("guessplayer", 0).getBoolean("appodeal", false));
        click(R.id.update_avaliable);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent opens the market scheme for the app's own package id.
        assertEquals("market://details?id=com.talnetix.guesstheplayer", store.getDataString());
    }

    @Test
    public void theSameVersionOrNoConfigLeavesTheCardHidden() throws Exception {
        // This first launch has no config file, because dropConfig cleared the property after the
        // previous test.
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.update_avaliable).getVisibility());
        remoteConfig("last_version=1\nappodeal=false\n");
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.update_avaliable).getVisibility());
        // The default of true makes this fail unless false was actually stored.
        assertFalse(context.getSharedPreferences("guessplayer", 0).getBoolean("appodeal", true));
        // a config without a version is read to its end
        remoteConfig("appodeal=true\n");
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.update_avaliable).getVisibility());
        // appodeal is still applied when last_version is absent, and the card stays hidden.
        assertTrue(context.getSharedPreferences("guessplayer", 0).getBoolean("appodeal", false));
    }

    @Test
    public void theNativeAdFillsTheTemplate() {
        MenuFragment menu = start();
        // A native ad with the headline "Test ad" is loaded and fills the visible template.
        assertEquals(View.VISIBLE, menu.adView.getVisibility());
        assertEquals("Test ad", menu.adView.getNativeAd().getHeadline());
    }

    @Test
    public void adsFreeLoadsNoAdAndMakesNoBillingClient() {
        // With ads_free set before launch, the menu neither loads an ad nor creates a billing
        // client.
        context.getSharedPreferences("guessplayer", 0).edit().putBoolean("ads_free", true).commit();
        MenuFragment menu = start();
        assertNull(menu.adView.getNativeAd());
        assertNull(menu.billingClient);
    }

    @Test
    public void billingSetupEndsUnavailableAndTheMenuStaysUsable() {
        MenuFragment menu = start();
        // No billing service resolves on this device, so the client's connectionState stays 0, it
        // is never ready, and it logs the unavailable message.
        assertEquals(0, menu.billingClient.connectionState);
        assertFalse(menu.billingClient.isReady());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.remove_ads).getVisibility());
        // Play still navigates, so a failed billing setup leaves the menu usable.
        click(R.id.button);
        assertEquals(R.id.mainLevelFragment, menu.navController.getCurrentDestination().getId());
    }
}
