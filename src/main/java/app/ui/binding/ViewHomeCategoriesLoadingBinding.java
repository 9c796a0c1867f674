/*
 * Binds the loading placeholder for the categories, whose root is itself the shimmer layout, so
 * bind does no id lookups and only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mypopsy.android.R;

/**
 * The shimmer shown while the top categories of the home feed load.
 */
public final class ViewHomeCategoriesLoadingBinding implements ViewBinding {
    public final ShimmerFrameLayout root;

    public ViewHomeCategoriesLoadingBinding(ShimmerFrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return root;
    }

    public static ViewHomeCategoriesLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but with attach set to false lets the parent supply layout params.
     * A true attachToParent with a null parent throws at addView.
     */
    public static ViewHomeCategoriesLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_categories_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ShimmerFrameLayout fails here with ClassCastException, and no child
     * views are required.
     */
    public static ViewHomeCategoriesLoadingBinding bind(View root) {
        return new ViewHomeCategoriesLoadingBinding((ShimmerFrameLayout) root);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
