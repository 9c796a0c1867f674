/*
 * Gives typed access to the email-entry dialog's views: the input layout and its text field, the
 * next button and a progress bar. inflate builds the layout without a parent and passes its root
 * to bind. bind looks each view up by id and hands the results to the private constructor, so
 * inflate and bind are the only ways to get an instance.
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

public final class DialogEmailInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout inputEmail;
    public final TextInputEditText editEmail;
    public final Button btnNext;
    public final ProgressBar loading;

    private DialogEmailInputBinding(LinearLayout rootView, TextInputLayout inputEmail, TextInputEditText editEmail, Button btnNext, ProgressBar loading) {
        this.rootView = rootView;
        this.inputEmail = inputEmail;
        this.editEmail = editEmail;
        this.btnNext = btnNext;
        this.loading = loading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEmailInputBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes are not applied, so whoever shows
        // the view must supply its layout params.
        return bind(inflater.inflate(R.layout.dialog_email_input, (ViewGroup) null, false));
    }

    public static DialogEmailInputBinding bind(View rootView) {
        return new DialogEmailInputBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.input_email),
                rootView.findViewById(R.id.edit_email),
                rootView.findViewById(R.id.btn_next),
                rootView.findViewById(R.id.loading));
    }
}
