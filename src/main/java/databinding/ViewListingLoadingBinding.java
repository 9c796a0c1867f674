/*
 * Binds the listing loading layout: a FrameLayout root holding the shimmer container. inflate
 * always passes through bind, which looks the container up by id and refuses to build a binding
 * without it. Every binding therefore holds both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mypopsy.android.R;

/**
 * Views of view_listing_loading: the shimmer shown while the listing loads.
 */
public final class ViewListingLoadingBinding implements ViewBinding {
    public final FrameLayout root;
    public final ShimmerFrameLayout containerLoading;

    public ViewListingLoadingBinding(FrameLayout root, ShimmerFrameLayout containerLoading) {
        this.root = root;
        this.containerLoading = containerLoading;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ViewListingLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView keeps the returned view the layout root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_listing_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewListingLoadingBinding bind(View root) {
        int containerLoadingId = R.id.container_loading;
        // findChildViewById searches the views below root, not root itself, so the shimmer must be
        // a descendant of the FrameLayout.
        ShimmerFrameLayout containerLoading = ViewBindings.findChildViewById(root, containerLoadingId);
        if (containerLoading == null) {
            throw missing(root, containerLoadingId);
        }
        return new ViewListingLoadingBinding((FrameLayout) root, containerLoading);
    }

    private static NullPointerException missing(View root, int id) {
        // getResourceName gives the resource as package:type/entry, for example ending in
        // id/container_loading, so the message shows which view the layout lacks.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
