/*
 * Holds a MotionLayout root with a fragment container and a FeaturedBannerView, all passed in by
 * the caller.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import lanviria.search.featured.view.FeaturedBannerView;

public final class FeaturedHomeBinding implements ViewBinding {
    /**
     * The root is typed as MotionLayout, so getRoot returns it with that type and callers can run
     * its transitions without a cast.
     */
    public final MotionLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final FeaturedBannerView bannerView;

    public FeaturedHomeBinding(MotionLayout rootView, FragmentContainerView fragmentContainer, TextView txtTitle, FeaturedBannerView bannerView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.bannerView = bannerView;
    }

    public MotionLayout getRoot() {
        return rootView;
    }
}
