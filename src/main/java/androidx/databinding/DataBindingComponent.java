package androidx.databinding;

/**
 * Written by the data binding compiler in a build: the app has no binding adapter that needs an
 * instance, so the component declares no getters.
 */
public interface DataBindingComponent {
}
