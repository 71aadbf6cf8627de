package androidx.databinding;

/**
 * The application's binding component, which the data binding compiler makes from the classes
 * holding instance binding adapters; this app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
