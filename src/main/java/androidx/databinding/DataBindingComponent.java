package androidx.databinding;

/**
 * What a data-binding build generates for this app: the component that would hand out instance
 * binding adapters. The app and the base adapters use static adapters only, so it has no getters.
 */
public interface DataBindingComponent {
}
