// Stands in for the analytics SDK's flag definition: a flag and the supplier that loads its value.
package measurement.internal;

public final class FlagLoader {
    public final FlagValueSupplier supplier;

    public FlagLoader(FlagValueSupplier supplier) {
        this.supplier = supplier;
    }
}
