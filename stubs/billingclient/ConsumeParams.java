// Stands in for Play Billing's ConsumeParams (not served).
package billingclient;

public final class ConsumeParams {
    public String purchaseToken;
}
