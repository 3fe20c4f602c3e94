// Stands in for Play Billing's product id entry of a products query (not served).
package f2;

public final class v_2 {
    public final String a;

    public v_2(String productId) {
        this.a = productId;
    }
}
