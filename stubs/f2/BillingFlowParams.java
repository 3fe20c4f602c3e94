// Stands in for Play Billing's BillingFlowParams (not served): a the SKU package name is set, b the
// account id, c the profile id, d the subscription update, e the product details params, f the SKU
// details, g the offer is personalized.
package f2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public r5.t_2 e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** a the old SKU's purchase token, b the proration mode. */
    public static final class SubscriptionUpdateParams {
        public String a;
        public int b;
    }

    /** One product of a purchase with product details. */
    public static final class ProductDetailsParams {
    }
}
