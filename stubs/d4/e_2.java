// Stands in for Google Mobile Ads' AdLoader (not served): a converts a request for the loader c;
// its Builder sets the listeners, loadAd loads.
package d4;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import k5.bp;
import k5.en;
import k5.gr;
import k5.i40;
import k5.vq;

public final class e_2 {
    public final Converter a = new Converter();
    public final Context b;
    public final gr c;

    public e_2(Context context, gr loader) {
        this.b = context;
        this.c = loader;
    }

    /** loadAd */
    public void loadAd(AdRequest request) {
        c.H3(a.a(b, request.request));
    }

    /** Builds a loader for an ad unit with its listeners. */
    public static final class Builder {
        private final Context context;
        private final bp builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = new bp(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            builder.c3(new i40(listener));
            return this;
        }

        public Builder withAdListener(c_2 listener) {
            builder.a3(new en(listener));
            return this;
        }

        public e_2 build() {
            return new e_2(context, builder.b());
        }
    }

    /** Turns an ad request into what the loader takes. */
    public static final class Converter {
        public vq a(Context context, vq request) {
            return request;
        }
    }
}
