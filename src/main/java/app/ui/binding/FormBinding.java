/*
 * Holds references to the views of a form laid out in a ScrollView: a button, a text input with
 * its wrapping layout, and a progress bar. Callers reach the widgets through the public final
 * fields, and getRoot hands back the ScrollView so the whole form can be attached as one view.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
    private final ScrollView rootView;
    public final MaterialButton button;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final ProgressBar progress;

    /**
     * Stores the button, input, input layout and progress bar. The ScrollView root is kept for
     * getRoot.
     */
    public FormBinding(
        final ScrollView root,
        final MaterialButton button,
        final TextInputEditText input,
        final TextInputLayout inputLayout,
        final ProgressBar progress
    ) {
        this.rootView = root;
        this.button = button;
        this.input = input;
        this.inputLayout = inputLayout;
        this.progress = progress;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
