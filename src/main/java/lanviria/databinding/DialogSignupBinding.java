/*
 * Gives typed access to the sign-up dialog's views. The four text fields are each held twice, as
 * an outer TextInputLayout and its inner TextInputEditText, and there is also a submit button and
 * a progress bar. Instances come from inflate, which builds the dialog_signup layout without a
 * parent, or from bind on a view that is already inflated. Both paths end in the private
 * constructor, which only stores what bind found.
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

public final class DialogSignupBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same view bind received, so getRoot
     * hands back the top of the hierarchy that every other field lives in.
     */
    private final LinearLayout rootView;
    public final TextInputLayout inputUsername;
    public final TextInputEditText editUsername;
    public final TextInputLayout inputEmail;
    public final TextInputEditText editEmail;
    public final TextInputLayout inputPassword;
    public final TextInputEditText editPassword;
    public final TextInputLayout inputConfirmationPassword;
    public final TextInputEditText editConfirmationPassword;
    public final Button btnSubmit;
    public final ProgressBar progress;

    private DialogSignupBinding(LinearLayout rootView, TextInputLayout inputUsername, TextInputEditText editUsername, TextInputLayout inputEmail, TextInputEditText editEmail, TextInputLayout inputPassword, TextInputEditText editPassword, TextInputLayout inputConfirmationPassword, TextInputEditText editConfirmationPassword, Button btnSubmit, ProgressBar progress) {
        this.rootView = rootView;
        this.inputUsername = inputUsername;
        this.editUsername = editUsername;
        this.inputEmail = inputEmail;
        this.editEmail = editEmail;
        this.inputPassword = inputPassword;
        this.editPassword = editPassword;
        this.inputConfirmationPassword = inputConfirmationPassword;
        this.editConfirmationPassword = editConfirmationPassword;
        this.btnSubmit = btnSubmit;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSignupBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the layout's root get no LayoutParams
        // here, so whoever later adds the view supplies them.
        return bind(inflater.inflate(R.layout.dialog_signup, (ViewGroup) null, false));
    }

    public static DialogSignupBinding bind(View rootView) {
        // The root must be a LinearLayout or this cast throws ClassCastException. The lookups use
        // plain findViewById with no checks, so an id absent from the layout leaves its field null
        // instead of failing here. A view of the wrong class under an id throws ClassCastException
        // when it is passed to the typed constructor parameter.
        return new DialogSignupBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.input_username),
                rootView.findViewById(R.id.edit_username),
                rootView.findViewById(R.id.input_email),
                rootView.findViewById(R.id.edit_email),
                rootView.findViewById(R.id.input_password),
                rootView.findViewById(R.id.edit_password),
                rootView.findViewById(R.id.input_confirmation_password),
                rootView.findViewById(R.id.edit_confirmation_password),
                rootView.findViewById(R.id.btn_submit),
                rootView.findViewById(R.id.progress));
    }
}
