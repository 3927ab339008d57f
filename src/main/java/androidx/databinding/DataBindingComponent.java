package androidx.databinding;

/**
 * The binding component the Gradle plugin would generate. The app's binding adapters are static
 * methods, so the component has no getters; bindings only pass it along.
 */
public interface DataBindingComponent {
}
