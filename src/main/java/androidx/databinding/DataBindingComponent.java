package androidx.databinding;

/**
 * The binding component interface the data-binding compiler generates per app. The app's binding
 * adapters are static methods, so it declares no getters.
 */
public interface DataBindingComponent {
}
