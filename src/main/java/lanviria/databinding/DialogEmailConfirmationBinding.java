/*
 * Binds the email confirmation dialog's layout to a LinearLayout root and its two buttons. inflate
 * creates the views and hands them to bind, which looks up each button by id. The references are
 * fixed when the object is built.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class DialogEmailConfirmationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnOpenEmail;
    public final Button btnSubmit;

    private DialogEmailConfirmationBinding(LinearLayout rootView, Button btnOpenEmail, Button btnSubmit) {
        this.rootView = rootView;
        this.btnOpenEmail = btnOpenEmail;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEmailConfirmationBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the root stands alone until the
        // caller attaches it.
        return bind(inflater.inflate(R.layout.dialog_email_confirmation, (ViewGroup) null, false));
    }

    /**
     * Casts the given view to LinearLayout. findViewById returns null for an id that is absent, so
     * a layout without these ids leaves the button fields null.
     */
    public static DialogEmailConfirmationBinding bind(View rootView) {
        return new DialogEmailConfirmationBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btn_open_email),
                rootView.findViewById(R.id.btn_submit));
    }
}
