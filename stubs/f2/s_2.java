// Stands in for Play Billing's table of ready-made results (not served).
package f2;

public final class s_2 {
    /** Billing unavailable: no Play Store on the device. */
    public static final BillingResult c = new BillingResult(3, "Billing service unavailable on device.");
    /** The client is already connecting. */
    public static final BillingResult d = new BillingResult(5, "Client is already in the process of connecting to the billing service.");
    /** The item type is invalid. */
    public static final BillingResult e = new BillingResult(5, "Invalid item type.");
    /** Extra params for the buy intent are not supported. */
    public static final BillingResult f = new BillingResult(-2, "Client does not support extra params.");
    /** OK. */
    public static final BillingResult i = new BillingResult(0, "");
    /** Not connected. */
    public static final BillingResult j = new BillingResult(-1, "Service connection is disconnected.");

    /** The service timed out. */
    public static final BillingResult k = new BillingResult(-3, "Timeout communicating with service.");
    /** Subscriptions are not supported. */
    public static final BillingResult l = new BillingResult(-2, "Client does not support subscriptions.");
    /** Multi-item purchases are not supported. */
    public static final BillingResult n = new BillingResult(-2, "Client does not support multi-item purchases.");
    /** Offer tokens in the buy intent are not supported. */
    public static final BillingResult o = new BillingResult(-2, "Client does not support offer_id_token.");
    /** Purchases with product details are not supported. */
    public static final BillingResult p = new BillingResult(-2, "Client does not support ProductDetails.");

    /** The purchase token is empty. */
    public static final BillingResult invalidToken = new BillingResult(5, "Invalid purchase token.");
    /** The feature is not supported by the billing service. */
    public static final BillingResult notSupported = new BillingResult(-2, "Client does not support the feature.");

    private s_2() {
    }
}
