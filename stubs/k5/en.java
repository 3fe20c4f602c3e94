// Stands in for Google Mobile Ads' ad listener wrapper (not served).
package k5;

public final class en {
    public final d4.c_2 listener;

    public en(d4.c_2 listener) {
        this.listener = listener;
    }
}
