package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds only the LinearLayout root and one MaterialButton. Both fields are final and set by the
 * constructor.
 */
public final class ButtonPanelBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton buttonView;

    public ButtonPanelBinding(LinearLayout rootView, MaterialButton buttonView, TextView titleView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
