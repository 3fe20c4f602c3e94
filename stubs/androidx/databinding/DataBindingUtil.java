// Stands in for the data-binding runtime's DataBindingUtil (androidx.databinding, not served):
// holds the mapper that turns an inflated layout into its binding.
package androidx.databinding;

public final class DataBindingUtil {
    /**
     * The library keeps its mapper private and offers inflate and bind; here only the mapper
     * exists.
     */
    public static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }
}
