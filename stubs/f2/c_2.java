// Stands in for Play Billing's BillingClientStateListener (not served): b is the setup result,
// a a lost connection.
package f2;

public interface c_2 {
    void b(BillingResult billingResult);

    void a();
}
