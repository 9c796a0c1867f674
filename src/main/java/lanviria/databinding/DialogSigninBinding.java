/*
 * Gives typed access to the email and password sign-in dialog: both input layouts with their edit
 * fields, a forgot-password button, the submit button and a progress bar. inflate builds the
 * layout with no parent and passes its root to bind. bind fills each field with findViewById under
 * that root, in constructor order.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.mypopsy.android.R;

public final class DialogSigninBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout inputEmail;
    public final TextInputEditText editEmail;
    public final TextInputLayout inputPassword;
    public final TextInputEditText editPassword;
    public final Button btnForgot;
    public final Button btnSubmit;
    public final ProgressBar progress;

    private DialogSigninBinding(LinearLayout rootView, TextInputLayout inputEmail, TextInputEditText editEmail, TextInputLayout inputPassword, TextInputEditText editPassword, Button btnForgot, Button btnSubmit, ProgressBar progress) {
        this.rootView = rootView;
        this.inputEmail = inputEmail;
        this.editEmail = editEmail;
        this.inputPassword = inputPassword;
        this.editPassword = editPassword;
        this.btnForgot = btnForgot;
        this.btnSubmit = btnSubmit;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's XML layout params are not applied until whoever shows the
     * view adds it somewhere.
     */
    public static DialogSigninBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_signin, (ViewGroup) null, false));
    }

    public static DialogSigninBinding bind(View rootView) {
        // Arguments follow the constructor's order. Swapping two lookups of the same type, such as
        // the two edit fields, still compiles but binds the wrong views.
        return new DialogSigninBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.input_email),
                rootView.findViewById(R.id.edit_email),
                rootView.findViewById(R.id.input_password),
                rootView.findViewById(R.id.edit_password),
                rootView.findViewById(R.id.btn_forgot),
                rootView.findViewById(R.id.btn_submit),
                rootView.findViewById(R.id.progress));
    }
}
