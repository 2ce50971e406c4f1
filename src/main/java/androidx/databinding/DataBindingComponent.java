package androidx.databinding;

/**
 * The binding component type the bindings take; the app's hand-written bindings need no adapters.
 */
public interface DataBindingComponent {
}
