/*
 * Returns the current flag values from the shared FlagSource, after first reading ConfigFlags'
 * static loader so that ConfigFlags is initialized.
 */
package measurement.internal;

import support.FlagSource;

public final class ConfigFlagsSupplier implements FlagValueSupplier {
    public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();

    @Override
    public final Object loadFlags() {
        // read only so that ConfigFlags is initialized
        FlagLoader supplier = ConfigFlags.loader;
        return FlagSource.instance.get().currentValue();
    }
}
