/*
 * Inflates or wraps the picker layout and resolves its four children into typed fields, throwing a
 * NullPointerException that names the first id it cannot find. Field names differ from their ids:
 * secondary holds the view with id toolbar, and primary holds the one with id btn_done. Both
 * inflate overloads feed bind, and the missing helper only builds the exception, leaving each
 * caller to throw it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mypopsy.android.R;

/**
 * Views of the category picker: its toolbar, the grid or list of categories, the sync progress and the done button.
 */
public final class FragmentCategoryPickerBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar secondary;
    public final RecyclerView recyclerCategories;
    public final ProgressBar progressCategories;
    public final FloatingActionButton primary;

    public FragmentCategoryPickerBinding(CoordinatorLayout root, MaterialToolbar secondary, RecyclerView recyclerCategories, ProgressBar progressCategories, FloatingActionButton primary) {
        this.root = root;
        this.secondary = secondary;
        this.recyclerCategories = recyclerCategories;
        this.progressCategories = progressCategories;
        this.primary = primary;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentCategoryPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the returned root is the layout itself, then adds it to parent only
     * on request; a null parent with attachToParent true makes addView throw NullPointerException.
     */
    public static FragmentCategoryPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks toolbar, recycler_categories, progress_categories and btn_done in that order. For
     * example, with only progress_categories missing, the first two are found, the third check
     * throws naming progress_categories, and btn_done is never searched.
     */
    public static FragmentCategoryPickerBinding bind(View root) {
        int id = R.id.toolbar;
        MaterialToolbar secondary = ViewBindings.findChildViewById(root, id);
        if (secondary == null) {
            throw missing(root, id);
        }
        id = R.id.recycler_categories;
        RecyclerView recyclerCategories = ViewBindings.findChildViewById(root, id);
        if (recyclerCategories == null) {
            throw missing(root, id);
        }
        id = R.id.progress_categories;
        ProgressBar progressCategories = ViewBindings.findChildViewById(root, id);
        if (progressCategories == null) {
            throw missing(root, id);
        }
        id = R.id.btn_done;
        FloatingActionButton primary = ViewBindings.findChildViewById(root, id);
        if (primary == null) {
            throw missing(root, id);
        }
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
        return new FragmentCategoryPickerBinding((CoordinatorLayout) root, secondary, recyclerCategories, progressCategories, primary);
    }

    /**
     * Builds the exception but does not throw it; each call site throws the result, so the
     * compiler sees that branch end. If the id has no resource name, getResourceName throws
     * Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
