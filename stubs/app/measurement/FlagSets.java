// Stands in for the analytics SDK's known flag sets.
package app.measurement;

public final class FlagSets {
    public static final FlagSet DEFAULT = new FlagSet();
}
