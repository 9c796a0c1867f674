package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import y1.a_2;

/**
 * Holds only the LinearLayout root and one MaterialButton. Both fields are final and set by the
 * constructor.
 */
public final class ButtonPanelBinding implements a_2 {
    public final LinearLayout rootView;
    public final MaterialButton buttonView;

    public ButtonPanelBinding(LinearLayout rootView, MaterialButton buttonView, TextView titleView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
    }

}
