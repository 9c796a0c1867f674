/*
 * Binds the activity_reset_password views: password and confirm fields, a submit button and a
 * progress bar under a toolbar. inflate always builds the tree without a parent and hands it to
 * bind, which performs unchecked findViewById lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText editPassword;
    public final EditText editConfirmPassword;
    public final Button btnSubmit;
    public final ProgressBar progress;

    private ActivityResetPasswordBinding(LinearLayout rootView, Toolbar toolbar, EditText editPassword,
                                         EditText editConfirmPassword, Button btnSubmit, ProgressBar progress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.editPassword = editPassword;
        this.editConfirmPassword = editConfirmPassword;
        this.btnSubmit = btnSubmit;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The tree is inflated detached and never added to a parent here, so the caller must attach
     * getRoot() itself.
     */
    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_reset_password, (ViewGroup) null, false));
    }

    /**
     * A view missing from the tree leaves its field null rather than throwing, and the root must
     * be a LinearLayout or the cast throws ClassCastException.
     */
    public static ActivityResetPasswordBinding bind(View rootView) {
        return new ActivityResetPasswordBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.edit_password),
                rootView.findViewById(R.id.edit_confirm_password),
                rootView.findViewById(R.id.btn_submit),
                rootView.findViewById(R.id.progress));
    }
}
