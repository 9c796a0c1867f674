package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding that keeps only the root LinearLayout of its layout.
 */
public final class LayoutOnlyBinding implements y1.a_2 {
    public final LinearLayout rootView;

    public LayoutOnlyBinding(LinearLayout rootView, ImageView image) {
        this.rootView = rootView;
    }
}
