/*
 * Holds a LinearLayout root with a MaterialButton and title and subtitle text views. The image
 * passed to the constructor is not kept, and getRoot returns the stored root for the ViewBinding
 * contract.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PriceButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final TextView titleText;
    public final TextView subtitleText;

    public PriceButtonBinding(LinearLayout rootView, MaterialButton button, ImageView image, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
