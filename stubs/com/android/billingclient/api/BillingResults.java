// Stands in for Play Billing's table of ready-made results (not served).
package com.android.billingclient.api;

public final class BillingResults {
    /** Billing unavailable: no Play Store on the device. */
    public static final BillingResult SERVICE_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    /** The client is already connecting. */
    public static final BillingResult ALREADY_CONNECTING = new BillingResult(5, "Client is already in the process of connecting to the billing service.");
    /** The item type is invalid. */
    public static final BillingResult INVALID_ITEM_TYPE = new BillingResult(5, "Invalid item type.");
    /** Extra params for the buy intent are not supported. */
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support extra params.");
    /** OK. */
    public static final BillingResult OK = new BillingResult(0, "");
    /** Not connected. */
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");

    /** The service timed out. */
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    /** Subscriptions are not supported. */
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support subscriptions.");
    /** Multi-item purchases are not supported. */
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = new BillingResult(-2, "Client does not support multi-item purchases.");
    /** Offer tokens in the buy intent are not supported. */
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED = new BillingResult(-2, "Client does not support offer_id_token.");
    /** Purchases with product details are not supported. */
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support ProductDetails.");

    /** The purchase token is empty. */
    public static final BillingResult INVALID_PURCHASE_TOKEN = new BillingResult(5, "Invalid purchase token.");
    /** The feature is not supported by the billing service. */
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Client does not support the feature.");

    private BillingResults() {
    }
}
