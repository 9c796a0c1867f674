/*
 * Builds the email confirmation dialog's data binding from an inflated root view. With no id
 * table, mapBindings fills a single slot holding the root LinearLayout, which this class keeps. As
 * in the other bindings, mDirtyFlags under a lock on this tracks pending rebinds: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package lanviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogEmailConfirmationBindingImpl extends DialogEmailConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so the one-slot array from mapBindings holds only the
        // root.
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;


    public DialogEmailConfirmationBindingImpl(DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent, root,
                ViewDataBinding
                .mapBindings(bindingComponent, root, 1
                        , sIncludes, sViewsWithIds));
    }
    private DialogEmailConfirmationBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // Passes 0 observed local fields and no child views to the parent.
        super(bindingComponent, root
            , 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before linking this binding to the root and scheduling the first
        // pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so no rebind is reported as pending
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
