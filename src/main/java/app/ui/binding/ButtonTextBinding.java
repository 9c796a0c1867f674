package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout with a button and two texts. The fields are final and set once, so
 * the binding never points at other views.
 */
public final class ButtonTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button button;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ButtonTextBinding(LinearLayout rootView, Button button, ImageView image, TextView primaryText,
            TextView secondaryText) {
        this.rootView = rootView;
        this.button = button;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
