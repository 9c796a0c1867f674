package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a rating layout with three buttons, a RatingBar and two texts. content is a nested
 * BoletoCardBinding, so its root type depends on that binding's variant. Use the getter that
 * matches that variant.
 */
public final class RatingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final Button tertiaryButton;
    public final RatingBar ratingBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final BoletoCardBinding content;

    public RatingBinding(LinearLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton,
            Button tertiaryButton, RatingBar ratingBar, TextView titleText, TextView subtitleText,
            BoletoCardBinding content) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.content = content;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
