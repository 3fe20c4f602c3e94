// Stands in for Google Mobile Ads' AdLoader (not served): a converts a request for the loader c.
package d4;

import android.content.Context;

import k5.gr;
import k5.vq;

public final class e_2 {
    public final Converter a = new Converter();
    public final Context b;
    public final gr c;

    public e_2(Context context, gr loader) {
        this.b = context;
        this.c = loader;
    }

    /** Turns an ad request into what the loader takes. */
    public static final class Converter {
        public vq a(Context context, vq request) {
            return request;
        }
    }
}
