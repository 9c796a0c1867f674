/*
 * Holds a single root view as a ViewBinding and exposes it unchanged through getRoot, with no
 * child lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ShimmerRowBinding implements ViewBinding {
    public final View rootView;

    public ShimmerRowBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }
}
