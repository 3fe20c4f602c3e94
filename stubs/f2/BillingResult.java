// Stands in for Play Billing's BillingResult (not served): a is the response code, b the debug
// message.
package f2;

public final class BillingResult {
    public int a;
    public String b = "";

    public BillingResult() {
    }

    BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
