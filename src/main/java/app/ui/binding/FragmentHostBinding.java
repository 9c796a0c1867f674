/*
 * Pairs a FrameLayout root and its FragmentContainerView with a nested ShimmerPairBinding, so
 * callers reach that binding's views through contentBinding instead of searching the root.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final ShimmerPairBinding contentBinding;

    public FragmentHostBinding(FrameLayout rootView, FragmentContainerView fragmentContainer, ShimmerPairBinding contentBinding) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.contentBinding = contentBinding;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
