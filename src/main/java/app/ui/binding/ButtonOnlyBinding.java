package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding that exposes only the root LinearLayout and its MaterialButton. Both are final and set
 * once.
 */
public final class ButtonOnlyBinding implements y1.a_2 {
    public final LinearLayout rootView;
    public final MaterialButton button;

    public ButtonOnlyBinding(LinearLayout rootView, MaterialButton button, ImageView image, TextView title,
            TextView subtitle) {
        this.rootView = rootView;
        this.button = button;
    }
}
