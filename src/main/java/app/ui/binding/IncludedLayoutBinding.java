/*
 * Wraps a single view as a ViewBinding with no child fields; getRoot returns exactly the view
 * given to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludedLayoutBinding implements ViewBinding {
    public final View rootView;

    public IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }
}
