/*
 * Builds the reset-password screen's binding from an inflated root view. mapBindings fills three
 * slots: slot 0 is the root FrameLayout kept privately here, slot 1 is the progress view and slot
 * 2 is the web view found by id. The constructor hands slots 1 and 2 to the parent, then sets up
 * the root and schedules a pass. A locked dirty-flag field tracks pending rebinds, and
 * executeBindings only clears it.
 */
package lanviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mypopsy.android.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view is looked up by id. Slot 1 has no entry, so mapBindings must locate
        // that view another way.
        sViewsWithIds.put(R.id.webview, 2);
    }
    /**
     * Keeps the root FrameLayout, which the parent class does not store.
     */
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;


    public ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent, root,
                ViewDataBinding
                .mapBindings(bindingComponent, root, 3
                        , sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (FrameLayout) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the root and on the progress view, then links this binding to the
        // root and schedules the first pass.
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty bit under the lock shared with hasPendingBindings and
                // executeBindings.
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
            // Reads and resets the flags in one locked step, leaving nothing pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
