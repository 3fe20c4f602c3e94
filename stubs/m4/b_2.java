// Stands in for Google Mobile Ads' AdLoadCallback (not served): b receives the loaded ad, a the
// load error.
package m4;

import d4.k_2;

public abstract class b_2 {
    public void a(k_2 error) {
    }

    public void b(Object ad) {
    }
}
