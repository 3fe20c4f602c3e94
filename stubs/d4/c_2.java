// Stands in for Google Mobile Ads' AdListener (not served): c is called when an ad fails to load.
package d4;

public abstract class c_2 {
    public void c(k_2 error) {
    }
}
