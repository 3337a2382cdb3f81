package androidx.databinding;

/**
 * What the Android Gradle plugin would generate: this app has no binding adapters.
 */
public interface DataBindingComponent {
}
