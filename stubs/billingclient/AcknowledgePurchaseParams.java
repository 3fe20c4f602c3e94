// Stands in for Play Billing's AcknowledgePurchaseParams (not served).
package billingclient;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
