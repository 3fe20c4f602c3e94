// Stands in for the analytics SDK's flag set type (FirebaseEvents.config() names the default one).
package app.measurement;

public final class FlagSet {
}
