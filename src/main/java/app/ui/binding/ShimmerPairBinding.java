/*
 * Wraps a shimmer layout root and a shimmer child, tagged with a variant number chosen by the
 * caller. bind finds the child by id, casts the root and uses variant 0. Every branch of the
 * constructor and of getRoot does the same thing, so the variant changes neither the stored views
 * nor the returned root.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mypopsy.android.R;

public final class ShimmerPairBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int variant;
    public final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmer;

    public ShimmerPairBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmer, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    this.rootView = rootView;
                    this.shimmer = shimmer;
                    return;
                }
                this.rootView = rootView;
                this.shimmer = shimmer;
                return;
            }
            this.rootView = rootView;
            this.shimmer = shimmer;
            return;
        }
        this.rootView = rootView;
        this.shimmer = shimmer;
    }

    public static ShimmerPairBinding bind(View view) {
        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, R.id.shimmer);
        // When the child is absent, the message names the shimmer id. A root that is not a
        // ShimmerFrameLayout fails at the cast below with ClassCastException.
        if (shimmer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.shimmer));
        }
        return new ShimmerPairBinding((ShimmerFrameLayout) view, shimmer, 0);
    }

    public ShimmerFrameLayout getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }
}
