// Stands in for the analytics SDK's flag definitions: the flag loaded by ConfigFlagsSupplier.
package measurement.internal;

public final class ConfigFlags {
    public static final FlagLoader loader = new FlagLoader(ConfigFlagsSupplier.INSTANCE);
}
