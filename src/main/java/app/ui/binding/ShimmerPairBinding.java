package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding whose root and inner view are both ShimmerFrameLayout. variant labels the source layout.
 */
public final class ShimmerPairBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int variant;
    public final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmer;

    public ShimmerPairBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmer, int variant) {
        this.variant = variant;
        // All branches assign the same two views, so variant never changes the field values.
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

    /**
     * Returns rootView whatever value variant holds.
     */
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
