/*
 * Binds the activity_listing_detail tree into typed fields and checks that each required child
 * exists. inflate builds the tree and passes its root to bind. bind finds containerDetails and the
 * view_loading subtree, and wraps the latter in its own ViewListingLoadingBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of activity_listing_detail: the container of the detail fragment and the loading view above it.
 */
public final class ActivityListingDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout containerDetails;
    public final ViewListingLoadingBinding viewLoading;

    public ActivityListingDetailBinding(FrameLayout root, FrameLayout containerDetails, ViewListingLoadingBinding viewLoading) {
        this.root = root;
        this.containerDetails = containerDetails;
        this.viewLoading = viewLoading;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand, so parent must be non-null
     * whenever attachToParent is true.
     */
    public static ActivityListingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_listing_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in order and stop at the first absent id, so if both views were missing, only
     * container_details would be named in the message.
     */
    public static ActivityListingDetailBinding bind(View root) {
        int containerDetailsId = R.id.container_details;
        FrameLayout containerDetails = ViewBindings.findChildViewById(root, containerDetailsId);
        if (containerDetails == null) {
            throw missing(root, containerDetailsId);
        }
        int viewLoadingId = R.id.view_loading;
        View viewLoadingView = ViewBindings.findChildViewById(root, viewLoadingId);
        if (viewLoadingView == null) {
            throw missing(root, viewLoadingId);
        }
        ViewListingLoadingBinding viewLoading = ViewListingLoadingBinding.bind(viewLoadingView);
        return new ActivityListingDetailBinding((FrameLayout) root, containerDetails, viewLoading);
    }

    /**
     * Returns the exception rather than throwing it, so call sites write throw missing(...), which
     * lets the compiler treat the branch as ending; getResourceName turns the numeric id into its
     * package:type/name form for the message.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
