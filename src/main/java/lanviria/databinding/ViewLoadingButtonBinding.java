/*
 * Data binding class for a layout with two root views, a ProgressBar and a TextView, exposed as
 * public fields and with no bound variables. The constructor collects both views from the root
 * array, clears their tags, tags every root and marks the binding dirty. executeBindings only
 * clears the flag word under the object lock, since nothing is bound.
 */
package lanviria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewLoadingButtonBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;
    public final ProgressBar loading;
    public final TextView text;

    public ViewLoadingButtonBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The first root serves as the binding's main root view.
        super(bindingComponent, roots[0],0);
        // 2 views are collected across all roots: index 0 is the ProgressBar, index 1 the
        // TextView.
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        this.loading = (ProgressBar) bindings[0];
        this.loading.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        // Tags each root, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
