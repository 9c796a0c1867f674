/*
 * Gives typed access to the forgot-password dialog's views: a title, the text input layout with
 * its edit field, the submit button and a progress bar. inflate builds the layout with no parent
 * and passes the root to bind. bind casts that root to LinearLayout and fills each field with
 * findViewById on it, in constructor order.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.mypopsy.android.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtTitle;
    public final TextInputLayout textInputForgot;
    public final TextInputEditText editForgot;
    public final Button btnSubmit;
    public final ProgressBar progress;

    private DialogForgotPasswordBinding(LinearLayout rootView, TextView txtTitle, TextInputLayout textInputForgot, TextInputEditText editForgot, Button btnSubmit, ProgressBar progress) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.textInputForgot = textInputForgot;
        this.editForgot = editForgot;
        this.btnSubmit = btnSubmit;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogForgotPasswordBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_forgot_password, (ViewGroup) null, false));
    }

    public static DialogForgotPasswordBinding bind(View rootView) {
        // The return type of findViewById is inferred from each constructor parameter. A view
        // whose class does not match its field therefore fails here with ClassCastException.
        return new DialogForgotPasswordBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.txt_title),
                rootView.findViewById(R.id.text_input_forgot),
                rootView.findViewById(R.id.edit_forgot),
                rootView.findViewById(R.id.btn_submit),
                rootView.findViewById(R.id.progress));
    }
}
