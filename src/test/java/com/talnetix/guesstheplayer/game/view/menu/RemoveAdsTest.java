/*
 * Runs the menu's remove-ads purchase through the billing client, with products and a held
 * purchase seeded through BillingClientImpl's static setTestProducts and setTestPurchase. A test
 * registers the store's billing service with the package manager (storeOnDevice) so the client can
 * bind, seeds the data, launches MainActivity, then waits for background billing work and
 * main-looper callbacks with drain() or awaitRemoveAds(). A purchase goes through the
 * ProxyBillingActivity intent that the click starts, and buy() replays that intent. Results are
 * read from the "ads_free" preference, the remove_ads button's visibility, and the analytics and
 * billing logs. The static seeds are reset after each test.
 */
package com.talnetix.guesstheplayer.game.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.HostSounds;
import com.talnetix.guesstheplayer.game.view.MainActivity;

import com.android.billingclient.api.BillingClientImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The menu's remove-ads purchase, from MainActivity, against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    /**
     * The product the store's query answers with; remove_ads is the item the button sells.
     */
    private static final String PRODUCT = "{\"productId\":\"remove_ads\",\"type\":\"inapp\",\"price\":\"1.99\","
            + "\"packageName\":\"com.talnetix.guesstheplayer\",\"skuDetailsToken\":\"details-1\"}";
    /**
     * A format string: %d fills purchaseState, and the tests use 0 (granted) and 4 (not granted);
     * the purchase is unacknowledged, and the buying test expects an acknowledge log.
     */
    private static final String PURCHASE = "{\"productId\":\"remove_ads\",\"purchaseToken\":\"token-1\","
            + "\"purchaseState\":%d,\"acknowledged\":false}";
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private MenuFragment menu;

    @Before
    public void describeSounds() {
        HostSounds.describe();
    }

    @After
    public void emptyTheStore() throws Exception {
        // With no arguments the product list is emptied, and null clears the held purchase, so no
        // seed reaches the next test.
        BillingClientImpl.setTestProducts();
        BillingClientImpl.setTestPurchase(null);
    }

    /** The host's part: the Play Store's billing service is on the device. */
    private void storeOnDevice() {
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // The client binds with this action and package. Without a resolve entry the bind fails
        // and isReady() stays false, as withoutAStoreNothingIsSold shows.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(bind, store);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        menu = (MenuFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    /** Lets the billing client's background calls end and their results reach the main thread. */
    private void drain() throws Exception {
        // Waits for a no-op submitted through the client's background runner, then idles the main
        // looper so results posted there are delivered.
        menu.billingClient.runInBackground(() -> null, 0L, null, null).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The products query runs on the IO dispatcher first: waits for the button it shows. */
    private void awaitRemoveAds() throws Exception {
        // Polls every 10 ms for up to 5000 ms, because the query finishes on another thread at no
        // fixed time.
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(10);
            drain();
        } while (removeAds().getVisibility() != View.VISIBLE && System.currentTimeMillis() < end);
        // Fails the test if the button never became visible before the deadline.
        assertEquals(View.VISIBLE, removeAds().getVisibility());
    }

    private View removeAds() {
        return activity.findViewById(R.id.remove_ads);
    }

    private boolean adsFree() {
        return context.getSharedPreferences("guessplayer", 0).getBoolean("ads_free", false);
    }

    private boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    /** Shows the product, clicks remove-ads and returns the proxy activity's intent. */
    private Intent clickRemoveAds() throws Exception {
        storeOnDevice();
        BillingClientImpl.setTestProducts(PRODUCT);
        start();
        awaitRemoveAds();
        removeAds().performClick();
        // open_shop is logged on the click itself.
        assertTrue(logged("FirebaseAnalytics", "event open_shop"));
        // The started intent is the ProxyBillingActivity request; it is returned so buy() can
        // replay it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The store's purchase screen answers with the purchase it holds. */
    private void buy(Intent proxy) throws Exception {
        // Creating the proxy with the captured intent acts as the store's purchase screen. Its
        // answer is whatever setTestPurchase holds at that moment.
        Robolectric.buildActivity(ProxyBillingActivity.class, proxy).create();
        shadowOf(Looper.getMainLooper()).idle();
        drain();
    }

    @Test
    public void withoutAStoreNothingIsSold() throws Exception {
        BillingClientImpl.setTestProducts(PRODUCT);
        // A product and a purchase are both seeded, but no service resolves, so nothing is queried
        // or granted.
        BillingClientImpl.setTestPurchase(String.format(PURCHASE, 0));
        start();
        assertFalse(menu.billingClient.isReady());
        assertEquals(View.INVISIBLE, removeAds().getVisibility());
        assertFalse(adsFree());
    }

    @Test
    public void buyingRemoveAdsMakesTheMenuAdsFree() throws Exception {
        Intent proxy = clickRemoveAds();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        assertNotNull(proxy.getParcelableExtra("BUY_INTENT"));
        // The purchase is seeded only after the click, because the answer depends on what is held
        // when buy() runs.
        BillingClientImpl.setTestPurchase(String.format(PURCHASE, 0));
        buy(proxy);
        assertTrue(adsFree());
        assertEquals(View.INVISIBLE, removeAds().getVisibility());
        assertTrue(logged("FirebaseAnalytics", "event remove_ads"));
        // The acknowledge call returns response code 0 with an empty debug message.
        assertTrue(logged("BillingClient", "acknowledge: Response Code: 0, Debug Message: "));
        // Relaunching with ads_free now stored creates no billing client and loads no ad.
        start();
        assertNull(menu.billingClient);
        assertNull(menu.adView.getNativeAd());
    }

    @Test
    public void aPendingOrCanceledPurchaseGrantsNothing() throws Exception {
        Intent proxy = clickRemoveAds();
        // The first buy answers with no held purchase and the second with purchaseState 4. Neither
        // grants anything, and the button stays visible for another try.
        buy(proxy);
        BillingClientImpl.setTestPurchase(String.format(PURCHASE, 4));
        buy(proxy);
        assertFalse(adsFree());
        assertEquals(View.VISIBLE, removeAds().getVisibility());
    }

    @Test
    public void aPurchaseTheStoreHoldsAtStartIsConsumed() throws Exception {
        storeOnDevice();
        BillingClientImpl.setTestPurchase(String.format(PURCHASE, 0));
        start();
        drain(); // the purchases query
        drain(); // the consume
        // A purchase the store already holds at launch is granted without any click.
        assertTrue(adsFree());
    }

    @Test
    public void refusedFlowsStartNoPurchase() throws Exception {
        // the store's product carries an offer token, which this billing service does not take
        storeOnDevice();
        // Inserting before the closing brace adds offerIdToken to the product's JSON.
        BillingClientImpl.setTestProducts(PRODUCT.replace("}", ",\"offerIdToken\":\"offer-1\"}"));
        start();
        awaitRemoveAds();
        removeAds().performClick();
        // The refused flow launches no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the connection is lost before the click
        menu.billingClient.serviceConnection.onServiceDisconnected(null);
        removeAds().performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Both refused clicks still log open_shop, because the event is written whether or not a
        // flow starts.
        assertTrue(logged("FirebaseAnalytics", "event open_shop"));
    }
}
