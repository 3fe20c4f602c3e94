// Stands in for Google Mobile Ads' AdLoader (not served): its converter turns a request into what
// its loader takes; its Builder sets the listeners, loadAd loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.internal.AdLoaderBuilder;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.NativeAdLoader;
import com.google.android.gms.ads.internal.NativeAdListenerWrapper;
import com.google.android.gms.ads.internal.AdRequestParcel;

public final class AdLoader {
    public final Converter converter = new Converter();
    public final Context context;
    public final NativeAdLoader loader;

    public AdLoader(Context context, NativeAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    /**
     * Declares RemoteException here, as do the Builder's calls; the SDK's AdLoader.loadAd and
     * Builder methods throw no checked exception.
     */
    public void loadAd(AdRequest request) throws RemoteException {
        loader.loadAd(converter.convert(context, request.request));
    }

    /** Builds a loader for an ad unit with its listeners. */
    public static final class Builder {
        private final Context context;
        private final AdLoaderBuilder builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = new AdLoaderBuilder(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) throws RemoteException {
            builder.forNativeAd(new NativeAdListenerWrapper(listener));
            return this;
        }

        public Builder withAdListener(AdListener listener) throws RemoteException {
            builder.withAdListener(new AdListenerWrapper(listener));
            return this;
        }

        public AdLoader build() throws RemoteException {
            return new AdLoader(context, builder.build());
        }
    }

    /** Turns an ad request into what the loader takes. */
    public static final class Converter {
        public AdRequestParcel convert(Context context, AdRequestParcel request) {
            return request;
        }
    }
}
