/*
 * Resolves every view of the fragment_home layout into final fields and checks each one. A layout
 * that lacks a required id therefore fails at bind time with the id's resource name, not with a
 * later null dereference. The toolbar, priority and loading-categories entries are included
 * layouts: bind finds each one's root and passes it to that layout's own binding class. Both
 * inflate overloads inflate detached, optionally add the result to the parent and then call bind,
 * where every lookup happens.
 */
package lanviria.databinding;

import app.ui.binding.ViewHomeCategoriesLoadingBinding;
import app.ui.binding.ViewHomeToolbarBinding;
import app.ui.binding.ViewPriorityBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of the home feed: the toolbar with the search box, the priority card, the featured banners, the top categories and the listings.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout motion;
    public final ViewHomeToolbarBinding toolbar;
    public final ViewPriorityBinding viewPriority;
    public final ViewFlipper container;
    public final RecyclerView recyclerCategories;
    public final ViewHomeCategoriesLoadingBinding layoutLoadingCategories;
    public final TextView tvPositionTitle;
    public final ImageButton btnDismissPosition;
    public final FrameLayout containerResults;

    /**
     * Stores the arguments unchecked; only instances made by bind are guaranteed to have every
     * field non-null.
     */
    public FragmentHomeBinding(FrameLayout root, ConstraintLayout motion, ViewHomeToolbarBinding toolbar, ViewPriorityBinding viewPriority, ViewFlipper container, RecyclerView recyclerCategories, ViewHomeCategoriesLoadingBinding layoutLoadingCategories, TextView tvPositionTitle, ImageButton btnDismissPosition, FrameLayout containerResults) {
        this.root = root;
        this.motion = motion;
        this.toolbar = toolbar;
        this.viewPriority = viewPriority;
        this.container = container;
        this.recyclerCategories = recyclerCategories;
        this.layoutLoadingCategories = layoutLoadingCategories;
        this.tvPositionTitle = tvPositionTitle;
        this.btnDismissPosition = btnDismissPosition;
        this.containerResults = containerResults;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the addView branch in the three-argument inflate is never
        // reached, and no parent LayoutParams are generated for the root.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false lets the parent build LayoutParams from the root's
        // layout_* attributes while the add is left to the next step. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View root) {
        // One id variable is reused for every lookup, so each throw reports the id of the step
        // that just failed.
        int id = R.id.motion;
        // findChildViewById searches the root's descendants, not the root itself. The result is
        // cast to the declared type, so a view of another class under this id throws
        // ClassCastException. Lookups run in field order and stop at the first missing id.
        ConstraintLayout motion = ViewBindings.findChildViewById(root, id);
        if (motion == null) {
            throw missing(root, id);
        }
        id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(root, id);
        if (toolbarView == null) {
            throw missing(root, id);
        }
        // The nested binding gets the include's root view. Any check it makes runs here, before
        // the remaining ids are looked up.
        ViewHomeToolbarBinding toolbar = ViewHomeToolbarBinding.bind(toolbarView);
        id = R.id.view_priority;
        View viewPriorityView = ViewBindings.findChildViewById(root, id);
        if (viewPriorityView == null) {
            throw missing(root, id);
        }
        ViewPriorityBinding viewPriority = ViewPriorityBinding.bind(viewPriorityView);
        id = R.id.container;
        ViewFlipper container = ViewBindings.findChildViewById(root, id);
        if (container == null) {
            throw missing(root, id);
        }
        id = R.id.recycler_categories;
        RecyclerView recyclerCategories = ViewBindings.findChildViewById(root, id);
        if (recyclerCategories == null) {
            throw missing(root, id);
        }
        id = R.id.layout_loading_categories;
        View layoutLoadingCategoriesView = ViewBindings.findChildViewById(root, id);
        if (layoutLoadingCategoriesView == null) {
            throw missing(root, id);
        }
        ViewHomeCategoriesLoadingBinding layoutLoadingCategories = ViewHomeCategoriesLoadingBinding.bind(layoutLoadingCategoriesView);
        id = R.id.tv_position_title;
        TextView tvPositionTitle = ViewBindings.findChildViewById(root, id);
        if (tvPositionTitle == null) {
            throw missing(root, id);
        }
        id = R.id.btn_dismiss_position;
        ImageButton btnDismissPosition = ViewBindings.findChildViewById(root, id);
        if (btnDismissPosition == null) {
            throw missing(root, id);
        }
        id = R.id.container_results;
        FrameLayout containerResults = ViewBindings.findChildViewById(root, id);
        if (containerResults == null) {
            throw missing(root, id);
        }
        // The layout's root must be a FrameLayout or this cast throws ClassCastException.
        return new FragmentHomeBinding((FrameLayout) root, motion, toolbar, viewPriority, container, recyclerCategories, layoutLoadingCategories, tvPositionTitle, btnDismissPosition, containerResults);
    }

    /**
     * Returns rather than throws, so each call site writes throw missing(...) and the compiler
     * treats the null branch as ending. getResourceName yields the package:type/entry form, for
     * example package:id/motion, and itself throws Resources.NotFoundException for an id it does
     * not know.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
