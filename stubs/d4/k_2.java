// Stands in for Google Mobile Ads' LoadAdError (not served): b is the message.
package d4;

public final class k_2 {
    public final int a;
    public final String b;

    public k_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
