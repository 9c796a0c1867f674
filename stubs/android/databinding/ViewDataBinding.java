/*
 * Stand-in for the old data-binding runtime's ViewDataBinding (android.databinding, not served):
 * the bindings of the older generation run on AndroidX's ViewDataBinding, which does the work.
 */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
