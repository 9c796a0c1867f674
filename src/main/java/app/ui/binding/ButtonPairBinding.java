package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * Only the root and the two buttons are kept. The message view is accepted but not stored.
     */
    public ButtonPairBinding(
        final LinearLayout root,
        final MaterialButton primaryButton,
        final MaterialButton secondaryButton,
        final TextView message
    ) {
        this.rootView = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
