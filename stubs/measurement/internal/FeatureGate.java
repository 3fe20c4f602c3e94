// Stands in for the analytics SDK's feature check; every feature is on in this stand-in.
package measurement.internal;

public final class FeatureGate {
    public static void check() {
    }
}
