// Stands in for the data-binding runtime's DataBindingUtil (androidx.databinding, not served):
// holds the mapper that turns an inflated layout into its binding.
package androidx.databinding;

public final class f_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private f_2() {
    }
}
