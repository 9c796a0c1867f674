/*
 * Holds a LinearLayout root, a MaterialButton and a title TextView for direct field access. Of the
 * five constructor arguments, the image and subtitle are not kept, and getRoot returns the stored
 * root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final TextView title;

    public ButtonRowBinding(LinearLayout rootView, MaterialButton button, ImageView image, TextView title,
            TextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
