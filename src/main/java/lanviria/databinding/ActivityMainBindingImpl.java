/*
 * Creates the main screen's binding from an inflated root view. A static table maps nine view ids
 * to slots 1 to 9, mapBindings fills a 10-slot array with slot 0 as the root, and the private
 * constructor casts each slot to its field type. mDirtyFlags, guarded by a lock on this, records
 * whether a rebind is pending; invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without binding any values.
 */
package lanviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mypopsy.android.R;

import lanviria.view.LockableViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which bindings index each view appears at in the private
        // constructor.
        sViewsWithIds.put(R.id.container_main, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.container_loading_bottom, 3);
        sViewsWithIds.put(R.id.progress_bottom, 4);
        sViewsWithIds.put(R.id.btn_sell, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
        sViewsWithIds.put(R.id.container_dashboard, 7);
        sViewsWithIds.put(R.id.container_dashboard_header, 8);
        sViewsWithIds.put(R.id.container_dashboard_content, 9);
    }

    /**
     * Every bit is set at first, so a pending rebind is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    public ActivityMainBindingImpl(DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent, root,
                ViewDataBinding
                .mapBindings(bindingComponent, root, 10
                        , sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // Each cast must agree with the table. For example btn_sell was given slot 5, so
        // bindings[5] is the Button.
        super(bindingComponent, root
            , 0
            , (BottomNavigationView) bindings[6]
            , (Button) bindings[5]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (DrawerLayout) bindings[0]
            , (ProgressBar) bindings[4]
            , (LockableViewPager) bindings[2]
            );
        // Clears the root drawer's tag, links this binding to the root, then schedules the first
        // binding pass.
        this.drawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is changed under the lock shared with hasPendingBindings and
                // executeBindings; requestRebind runs after the lock is released.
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
            // Reads and clears the flags together under the lock, so no pending state survives the
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
