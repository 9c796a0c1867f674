/*
 * Gives typed access to the sign-in choice dialog's views: the options container, the btnGoogle,
 * btnFacebook and btnEmail buttons, and a progress bar. inflate builds the layout without a
 * parent, and bind fills each field by id from that root. The constructor is private, so bind is
 * the only way to build an instance.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

public final class DialogLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout containerLogin;
    public final Button btnGoogle;
    public final Button btnFacebook;
    public final Button btnEmail;
    public final ProgressBar loading;

    private DialogLoginBinding(LinearLayout rootView, LinearLayout containerLogin, Button btnGoogle, Button btnFacebook, Button btnEmail, ProgressBar loading) {
        this.rootView = rootView;
        this.containerLogin = containerLogin;
        this.btnGoogle = btnGoogle;
        this.btnFacebook = btnFacebook;
        this.btnEmail = btnEmail;
        this.loading = loading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogLoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_login, (ViewGroup) null, false));
    }

    /**
     * The root is cast to LinearLayout before any lookup, so it must be one. Every other field is
     * whatever findViewById returns for its id under that root.
     */
    public static DialogLoginBinding bind(View rootView) {
        return new DialogLoginBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.container_login),
                rootView.findViewById(R.id.btn_google),
                rootView.findViewById(R.id.btn_facebook),
                rootView.findViewById(R.id.btn_email),
                rootView.findViewById(R.id.loading));
    }
}
