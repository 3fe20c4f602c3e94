// Stands in for the analytics SDK's flag value supplier interface (ConfigFlagsSupplier implements it).
package measurement.internal;

public interface FlagValueSupplier {
    Object loadFlags();
}
