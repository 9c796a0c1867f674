/*
 * Stand-in for the DataBindingComponent interface that the data-binding compiler generates in a
 * Gradle build. The app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
