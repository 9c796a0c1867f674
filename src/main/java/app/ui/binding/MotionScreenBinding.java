/*
 * Collects the views of a MotionLayout screen: a close button, a view flipper, a fragment
 * container, a nested motion layout, a recycler and a title. It also holds three nested bindings,
 * two ListingBinding and one ListingDetailBinding. Of the twelve constructor arguments, the
 * subtitle and icon are not stored, and getRoot returns the outer MotionLayout.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MotionScreenBinding implements ViewBinding {
    public final MotionLayout rootView;
    public final ImageButton closeButton;
    public final ViewFlipper flipper;
    public final FragmentContainerView container;
    /**
     * header and bottomBar are ListingBinding instances whose variant is set by whoever built
     * them, so only the getters matching that variant apply.
     */
    public final ListingBinding header;
    public final MotionLayout motionContent;
    public final RecyclerView recycler;
    public final ListingDetailBinding footer;
    public final TextView titleText;
    public final ListingBinding bottomBar;

    public MotionScreenBinding(MotionLayout rootView, ImageButton closeButton, ViewFlipper flipper,
            FragmentContainerView container, ListingBinding header, MotionLayout motionContent,
            RecyclerView recycler, ListingDetailBinding footer, TextView subtitleText, TextView titleText,
            ImageView icon, ListingBinding bottomBar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.flipper = flipper;
        this.container = container;
        this.header = header;
        this.motionContent = motionContent;
        this.recycler = recycler;
        this.footer = footer;
        this.titleText = titleText;
        this.bottomBar = bottomBar;
    }

    public MotionLayout getRoot() {
        return rootView;
    }
}
