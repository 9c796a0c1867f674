/*
 * Minimal binding that holds one given view and returns it as its root.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {
    public final View rootView;

    public BannerBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }
}
