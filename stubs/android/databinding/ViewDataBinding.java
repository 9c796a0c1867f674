/*
 * Stand-in for the old data-binding runtime's ViewDataBinding (android.databinding, not served):
 * the bindings of the older generation run on AndroidX's ViewDataBinding, which does the work.
 * Those bindings declare no variables and observe no fields, so none is ever set or changed.
 */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    protected ViewDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
