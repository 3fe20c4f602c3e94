/*
 * Runs the main menu screen: it inflates menu_fragment, wires the play, sound and share buttons to
 * listeners that receive this fragment, refreshes Firebase Remote Config, reads flags from the
 * "guessplayer" preferences and, unless "ads_free" is set, opens a Play billing connection.
 * onCreateView must run first because every later step goes through getBinding. onViewCreated then
 * fills adsFree and appodealEnabled, which onResume reads to decide whether to request a native ad
 * for the menuBottomBannerNative unit. Remote Config results reach VersionCheckListener and
 * billing results reach BillingSetupListener, both built with this fragment.
 */
package com.talnetix.guesstheplayer.game.view.menu;


import adlisteners.NativeAdLoadedListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.talnetix.guesstheplayer.R;

import com.google.android.gms.ads.AdLoader;

import app.ui.databinding.MenuFragmentBinding;

import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.PurchasesUpdatedReceiver;
import com.android.billingclient.api.BillingBroadcastManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilderCall;
import com.google.android.gms.ads.internal.NativeAdLoader;
import com.google.android.gms.ads.internal.LoaderListeners;
import com.google.android.gms.ads.internal.NativeAdListenerWrapper;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.ClientRegistry;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdRequestBuilder;
import com.google.android.gms.ads.internal.AdRequestParcel;

import com.google.android.gms.ads.internal.AdLog;

import kotlin.jvm.internal.Intrinsics;

import app.billing.BillingSetupListener;
import app.billing.NativeAdErrorLogger;
import app.billing.PlayClickListener;
import app.billing.PurchaseHandler;
import app.billing.ShareClickListener;
import app.billing.SoundToggleListener;
import app.billing.VersionCheckListener;

import com.google.firebase.remoteconfig.internal.FetchResultContinuation;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BillingServiceConnection;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCall;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

public final class MenuFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public FirebaseAnalytics analytics;
    public MenuFragmentBinding binding;
    public TemplateView adView;
    /**
     * Set from "ads_free" in onViewCreated; when true, onViewCreated skips billing setup and
     * onResume skips ad loading.
     */
    public boolean adsFree;
    /**
     * Set from "appodeal"; when true and ads are on, onResume requests no native ad itself.
     */
    public boolean appodealEnabled;
    /**
     * Assigned only on the billing path in onViewCreated, so it stays null while adsFree is true.
     */
    public BillingClientImpl billingClient;
    public NavController navController;
    public int state;
    /**
     * Starts true, the same default used when "sound_enabled" is missing from preferences.
     */
    public boolean soundEnabled = true;
    /**
     * Maps a view id to its View for findCachedView; emptied in onDestroyView so entries never
     * outlive their hierarchy.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    /**
     * Only valid after onCreateView has assigned binding; before that the getter ends in throw
     * null.
     */
    public final MenuFragmentBinding getBinding() {
        MenuFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MenuFragmentBinding inflate = (MenuFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // adView is re-pointed at the adTemplate of each newly inflated binding.
        this.adView = getBinding().adTemplate;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // adsFree and appodealEnabled come from preferences in onViewCreated; until then both are
        // false and the ad path runs.
        if (!this.adsFree) {
            if (this.appodealEnabled) {
                requireActivity();
                requireActivity();
            } else {
                // Builds a native ad loader for the unit id in menuBottomBannerNative, attaches
                // the loaded-ad and error listeners, and starts one request on each resume while
                // ads are on.
                Context context = getContext();
                String string = getString(R.string.menuBottomBannerNative);
                // getContext returns null once the fragment is detached; this check then throws
                // with a message instead of failing later.
                Preconditions.checkNotNull(context, "context cannot be null");
                ClientApi provider = ClientRegistry.INSTANCE.clientApi;
                AdapterCreator adapters = new AdapterCreator();
                Objects.requireNonNull(provider);
                AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderCall(provider, context, string, adapters).makeBuilder(context, false);
                try {
                    // A failure to register a listener is only logged; the builder is still used
                    // to build the loader.
                    adLoaderBuilder.forNativeAd(new NativeAdListenerWrapper(new NativeAdLoadedListener(this)));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }
                try {
                    adLoaderBuilder.withAdListener(new AdListenerWrapper(new NativeAdErrorLogger()));
                } catch (RemoteException e2) {
                    AdLog.warn("Failed to set AdListener.", e2);
                }
                AdLoader adLoader;
                try {
                    // If building fails, a loader around an empty NativeAdLoader is used so the
                    // loadAd call below still has a target.
                    adLoader = new AdLoader(context, adLoaderBuilder.build());
                } catch (RemoteException e3) {
                    AdLog.error("Failed to build AdLoader.", e3);
                    adLoader = new AdLoader(context, new NativeAdLoader(new LoaderListeners()));
                }
                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
                AdRequestParcel request = new AdRequestParcel(requestBuilder);
                try {
                    // The request is converted with the loader's context and sent; a
                    // RemoteException is logged and no retry follows.
                    adLoader.loader.loadAd(adLoader.converter.convert(adLoader.context, request));
                } catch (RemoteException e4) {
                    AdLog.error("Failed to load ad.", e4);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The controller is found by walking up from the view, so the view must sit inside a
        // navigation host.
        this.navController = Navigation.findNavController(view);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireContext())");
        this.analytics = instance;
        // Each listener receives this fragment.
        getBinding().actionButton.setOnClickListener(new PlayClickListener(this));
        getBinding().soundButton.setOnClickListener(new SoundToggleListener(this));
        getBinding().shareButton.setOnClickListener(new ShareClickListener(this));
        // The default Remote Config instance comes from the default FirebaseApp; a null result
        // stops setup with IllegalStateException.
        FirebaseRemoteConfig remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        if (remoteConfig == null) {
            IllegalStateException exception = new IllegalStateException("FirebaseRemoteConfig.getInstance() must not be null");
            throw exception;
        }
        // Minimum fetch interval of one hour.
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
        // The settings are applied as a task on remoteConfig's executor; its result is not waited
        // on here.
        com.google.android.gms.tasks.Tasks.call(remoteConfig.executor, new SetConfigSettingsCall(remoteConfig, settings));
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // The fetch uses the stored "minimum_fetch_interval_in_seconds", falling back to the
        // handler's default when nothing is stored.
        long minimumFetchInterval = fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Chain: fetch with minimumFetchInterval on the handler executor, then
        // FetchResultContinuation, then activation on remoteConfig's executor. The onSuccessTask
        // steps are skipped after a failure, which then flows on to VersionCheckListener; that
        // listener runs on completion whether the chain succeeded or failed.
        fetchHandler.fetchedConfigs.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval)).onSuccessTask(FetchResultContinuation.INSTANCE).onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig)).addOnCompleteListener(new VersionCheckListener(this, remoteConfig));
        // This is the same preferences file MainActivity opens as prefName.
        SharedPreferences preferences = requireActivity().getSharedPreferences("guessplayer", Context.MODE_PRIVATE);
        // With these defaults, a first run has sound on, appodealEnabled off and ads on.
        this.soundEnabled = preferences.getBoolean("sound_enabled", true);
        this.appodealEnabled = preferences.getBoolean("appodeal", false);
        this.adsFree = preferences.getBoolean("ads_free", false);
        // Sets the sound button background from the stored value; this needs binding, so it must
        // follow onCreateView.
        updateSoundIcon(this.soundEnabled);
        if (!this.adsFree) {
            PurchaseHandler purchaseHandler = new PurchaseHandler(this);
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            // The client receives the activity, the value true and purchaseHandler, which is built
            // with this fragment.
            BillingClientImpl client = new BillingClientImpl(true, activity, purchaseHandler);
            this.billingClient = client;
            BillingSetupListener setupListener = new BillingSetupListener(this);
            // An already valid connection reports BillingResults.OK right away and skips the rest
            // of setup.
            if (client.isReady()) {
                BillingLogger.verbose("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupListener.onBillingSetupFinished(BillingResults.OK);
                return;
            }
            // Per the log messages, 1 marks a connection in progress and 3 a closed client; both
            // end setup with a result at once, and any other value goes on to connect.
            int state = client.connectionState;
            if (state == 1) {
                BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                setupListener.onBillingSetupFinished(BillingResults.ALREADY_CONNECTING);
                return;
            }
            if (state == 3) {
                BillingLogger.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                setupListener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED);
                return;
            }
            // Setting 1 before binding means a setup started in the meantime is answered with
            // ALREADY_CONNECTING.
            client.connectionState = 1;
            BillingBroadcastManager broadcastManager = client.broadcastManager;
            Objects.requireNonNull(broadcastManager);
            // The receiver listens for both purchase updates and alternative billing broadcasts.
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            PurchasesUpdatedReceiver receiver = (PurchasesUpdatedReceiver) broadcastManager.receiver;
            Context context = (Context) broadcastManager.context;
            // The registered flag keeps the purchases receiver from being registered twice across
            // setups.
            if (!receiver.registered) {
                context.registerReceiver((PurchasesUpdatedReceiver) receiver.broadcastManager.receiver, intentFilter);
                receiver.registered = true;
            }
            BillingLogger.verbose("BillingClient", "Starting in-app billing setup.");
            // Each setup that gets this far replaces the client's connection object with a new one
            // holding setupListener.
            client.serviceConnection = new BillingServiceConnection(client, setupListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first service that answers the bind intent is considered; a null or empty
            // result goes straight to the unavailable path.
            List<ResolveInfo> queryIntentServices = client.context.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    // The service must come from com.android.vending and have a class name; for
                    // example, a match from any other package logs the invalid-store warning and
                    // falls through.
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName componentName = new ComponentName(packageName, className);
                        Intent serviceIntent = new Intent(intent);
                        serviceIntent.setComponent(componentName);
                        // The client's version is sent to the service as
                        // playBillingLibraryVersion.
                        serviceIntent.putExtra("playBillingLibraryVersion", client.version);
                        // On success the listener is called later through client.serviceConnection.
                        if (client.context.bindService(serviceIntent, client.serviceConnection, Context.BIND_AUTO_CREATE)) {
                            BillingLogger.verbose("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        // bindService returned false, so setup continues to the unavailable path
                        // below.
                        BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            // Every failed path ends here: the state returns to 0 so a later call can retry, and
            // the listener gets BillingResults.SERVICE_UNAVAILABLE.
            client.connectionState = 0;
            BillingLogger.verbose("BillingClient", "Billing service unavailable on device.");
            setupListener.onBillingSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
        }
    }

    /**
     * Returns the cached View for id, or on a miss searches the current root view and caches what
     * it finds. Null results are not cached, so an id missing now is searched again on the next
     * call; before a view exists, getView is null and the method returns null.
     */
    public final View findCachedView(int id) {
        View view;
        View findViewById = (View) viewCache.get(Integer.valueOf(id));
        if (findViewById == null && (view = getView()) != null) {
            findViewById = view.findViewById(id);
            if (findViewById != null) {
                viewCache.put(Integer.valueOf(id), findViewById);
            }
        }
        return findViewById;
    }

    public final void updateSoundIcon(boolean enabled) {
        MaterialButton materialButton;
        Context context;
        int iconId;
        // Enabled picks ic_baseline_volume_up_24 and disabled picks ic_baseline_volume_off_24; the
        // drawable replaces the soundButton background, not its icon. Both branches need binding
        // and an attached context.
        if (enabled) {
            materialButton = getBinding().soundButton;
            context = requireContext();
            iconId = R.drawable.ic_baseline_volume_up_24;
        } else {
            materialButton = getBinding().soundButton;
            context = requireContext();
            iconId = R.drawable.ic_baseline_volume_off_24;
        }
        materialButton.setBackground(androidx.core.content.ContextCompat.getDrawable(context, iconId));
    }
}
