/*
 * Stand-in for the old data-binding runtime's DataBindingComponent (android.databinding, not
 * served): the same empty component as androidx.databinding's, so the old bindings hand theirs on
 * to the AndroidX runtime.
 */
package android.databinding;

public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
