/*
 * Holds references to a form's views inside a LinearLayout: a button, a progress bar, a text input
 * layout and a message text. The fields are public and final, set once by the constructor, and
 * getRoot returns the LinearLayout so the form can be added to a parent as a single view.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProgressFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton button;
    public final ProgressBar progress;
    public final TextInputLayout inputLayout;
    public final TextView message;

    /**
     * Keeps the button, progress bar, input layout and message. The TextInputEditText is accepted
     * but not stored.
     */
    public ProgressFormBinding(
        final LinearLayout root,
        final MaterialButton button,
        final TextInputEditText input,
        final ProgressBar progress,
        final TextInputLayout inputLayout,
        final TextView message
    ) {
        this.rootView = root;
        this.button = button;
        this.progress = progress;
        this.inputLayout = inputLayout;
        this.message = message;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
