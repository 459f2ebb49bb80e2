package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates it per app (the runtime
 * library leaves it out); the app has no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
