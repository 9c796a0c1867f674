/*
 * Builds the sell wizard screen's binding from an inflated root view. mapBindings fills two slots,
 * the root FrameLayout at 0 and the LockableViewPager found by id at 1. The parent gets the pager
 * and this class keeps the root. A dirty-flag field guarded by a lock on this records pending
 * rebinds; invalidateAll sets it and executeBindings clears it.
 */
package lanviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mypopsy.android.R;

import lanviria.view.LockableViewPager;

public class ActivitySellWizardBindingImpl extends ActivitySellWizardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the pager's id at slot 1, which the constructor casts to LockableViewPager.
        sViewsWithIds.put(R.id.viewpager, 1);
    }
    private final FrameLayout mboundView0;

    /**
     * Every bit is set at the start, so a pass is reported as pending before the first bind.
     */
    private long mDirtyFlags = -1L;


    public ActivitySellWizardBindingImpl(DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent, root,
                ViewDataBinding
                .mapBindings(bindingComponent, root, 2
                        , sIncludes, sViewsWithIds));
    }
    private ActivitySellWizardBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (LockableViewPager) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag, attaches this binding to the root view, then schedules the first
        // pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the shared lock, then asks for a rebind outside it.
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
            // Reads and resets the flags together, so hasPendingBindings returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
