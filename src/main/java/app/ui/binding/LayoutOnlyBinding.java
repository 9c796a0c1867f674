/*
 * Keeps only a LinearLayout root for getRoot; the image passed to the constructor is not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutOnlyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutOnlyBinding(LinearLayout rootView, ImageView image) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
