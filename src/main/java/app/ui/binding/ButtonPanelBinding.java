/*
 * Wraps a LinearLayout around a MaterialButton. bind finds the button by id and returns a binding
 * whose getRoot yields the same view it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.mypopsy.android.R;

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

    /**
     * Only btn_action is required: a missing txt_title or animation is passed on as null and
     * raises no exception. The root is cast to LinearLayout, so a root of any other class throws
     * ClassCastException.
     */
    public static ButtonPanelBinding bind(View root) {
        MaterialButton buttonView = ViewBindings.findChildViewById(root, R.id.btn_action);
        if (buttonView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.btn_action));
        }
        TextView titleView = ViewBindings.findChildViewById(root, R.id.txt_title);
        LottieAnimationView animationView = ViewBindings.findChildViewById(root, R.id.animation);
        return new ButtonPanelBinding((LinearLayout) root, buttonView, titleView, animationView);
    }
}
