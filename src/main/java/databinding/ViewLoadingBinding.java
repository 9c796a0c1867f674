/*
 * Binds the loading layer, whose root FrameLayout is its only view. There is no inflate, so
 * callers pass bind a view they inflated or found themselves.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View of view_loading: the layer that covers a screen while it loads.
 */
public final class ViewLoadingBinding implements ViewBinding {
    public final FrameLayout containerLoading;

    public ViewLoadingBinding(FrameLayout containerLoading) {
        this.containerLoading = containerLoading;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return containerLoading;
    }

    /**
     * No child is looked up here; a root that is not a FrameLayout fails the cast.
     */
    public static ViewLoadingBinding bind(View root) {
        return new ViewLoadingBinding((FrameLayout) root);
    }
}
