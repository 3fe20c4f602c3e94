// Stands in for the data-binding runtime's DataBindingComponent (androidx.databinding, not served):
// the binding component handed to the generated bindings; this app's bindings need none.
package androidx.databinding;

public interface DataBindingComponent {
}
