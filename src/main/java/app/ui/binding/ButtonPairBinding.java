package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements y1.a_2 {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * Only the two buttons are kept. The root and the message view are accepted but not stored.
     */
    public ButtonPairBinding(
        final LinearLayout root,
        final MaterialButton primaryButton,
        final MaterialButton secondaryButton,
        final TextView message
    ) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
