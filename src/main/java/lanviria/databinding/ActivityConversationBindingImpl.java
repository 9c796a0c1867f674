/*
 * Builds the conversation screen's binding from an inflated root view and tracks whether a rebind
 * is pending. The static table gives each view id a slot in the array that mapBindings fills, and
 * the private constructor casts those slots into the parent's fields. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this. executeBindings
 * binds no view values; it only takes and clears the flags.
 */
package lanviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mypopsy.android.R;

import lanviria.view.MessageComposerView;

public class ActivityConversationBindingImpl extends ActivityConversationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 12 to views found by id. Slot 0 belongs to the root view, which has no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_header, 1);
        sViewsWithIds.put(R.id.container_inner_header, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.container_subbar, 4);
        sViewsWithIds.put(R.id.container_rating, 5);
        sViewsWithIds.put(R.id.rating_stars, 6);
        sViewsWithIds.put(R.id.txt_rating, 7);
        sViewsWithIds.put(R.id.txt_last_activity, 8);
        sViewsWithIds.put(R.id.txt_removed, 9);
        sViewsWithIds.put(R.id.messages, 10);
        sViewsWithIds.put(R.id.quick_replies, 11);
        sViewsWithIds.put(R.id.composer, 12);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work before its first pass.
     * invalidateAll then sets it to bit 1 alone.
     */
    private long mDirtyFlags = -1L;


    public ActivityConversationBindingImpl(DataBindingComponent bindingComponent
            , View root) {
        this(bindingComponent, root,
                ViewDataBinding
                .mapBindings(bindingComponent, root, 13
                        , sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (MessageComposerView) bindings[12]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (RatingBar) bindings[6]
            , (Toolbar) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // Clears the root's tag, then setRootTag attaches this binding to the root view, and
        // invalidateAll schedules the first pass.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the same lock that hasPendingBindings and executeBindings use, then
                // requests the rebind outside the lock.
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
            // Reads and resets the flags in one locked step, so hasPendingBindings reports false
            // once this has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
