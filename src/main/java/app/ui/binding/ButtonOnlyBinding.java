/*
 * Wraps a LinearLayout root and its MaterialButton. The constructor also takes an image and two
 * text views but stores only the root and the button, which the public fields and getRoot expose.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonOnlyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;

    public ButtonOnlyBinding(LinearLayout rootView, MaterialButton button, ImageView image, TextView title,
            TextView subtitle) {
        this.rootView = rootView;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
