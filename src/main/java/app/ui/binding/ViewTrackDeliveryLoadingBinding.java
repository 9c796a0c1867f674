/*
 * Binds the loading state of the delivery-tracking screen. inflate builds
 * view_track_delivery_loading, and bind finds its toolbar, container and shimmer by id under a
 * LinearLayout root. TrackDeliveryBinding.bind also calls bind on its view_loading subtree, so a
 * missing id here makes that screen's binding fail too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mypopsy.android.R;

/**
 * Views of view_track_delivery_loading: toolbarLoading, containerLoading, containerShrimmer.
 */
public final class ViewTrackDeliveryLoadingBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbarLoading;
    public final LinearLayout containerLoading;
    /**
     * Typed as the shimmer layout, so the view under container_shrimmer must be one.
     */
    public final ShimmerFrameLayout containerShrimmer;

    public ViewTrackDeliveryLoadingBinding(LinearLayout root, Toolbar toolbarLoading, LinearLayout containerLoading, ShimmerFrameLayout containerShrimmer) {
        this.root = root;
        this.toolbarLoading = toolbarLoading;
        this.containerLoading = containerLoading;
        this.containerShrimmer = containerShrimmer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewTrackDeliveryLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTrackDeliveryLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_track_delivery_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTrackDeliveryLoadingBinding bind(View root) {
        // id is declared once and reassigned before each lookup, so the failure message always
        // names the id just searched.
        int id;
        id = R.id.toolbar_loading;
        final Toolbar toolbarLoading = ViewBindings.findChildViewById(root, id);
        if (toolbarLoading == null) {
            // The message prefix is concatenated with getResourceName, which is evaluated only on
            // this failure path.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_loading;
        final LinearLayout containerLoading = ViewBindings.findChildViewById(root, id);
        if (containerLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.container_shrimmer;
        final ShimmerFrameLayout containerShrimmer = ViewBindings.findChildViewById(root, id);
        if (containerShrimmer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // A root of the wrong class fails this cast only after the three lookups succeed.
        return new ViewTrackDeliveryLoadingBinding((LinearLayout) root, toolbarLoading, containerLoading, containerShrimmer);
    }
}
