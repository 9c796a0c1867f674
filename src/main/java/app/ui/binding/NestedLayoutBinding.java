/*
 * Holds one root view as a ViewBinding, and getRoot returns the view passed to the constructor,
 * unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NestedLayoutBinding implements ViewBinding {
    public final View rootView;

    public NestedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }
}
