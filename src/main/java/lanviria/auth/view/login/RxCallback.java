package lanviria.auth.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.mypopsy.android.R;

import io.reactivex.functions.Consumer;

import lanviria.util.ErrorMessageFactory;

/**
 * Built with a dialog, it shows the dialog when the sign-in starts; built with the activity, it
 * shows the sign-in error.
 */
public final class RxCallback implements Consumer<Object> {
    private final Dialog dialog;
    private final Activity activity;

    public RxCallback(Dialog dialog) {
        this.dialog = dialog;
        this.activity = null;
    }

    public RxCallback(Activity activity) {
        this.dialog = null;
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        if (dialog != null) {
            dialog.show();
        } else {
            String message = ErrorMessageFactory.get((Throwable) value, activity.getString(R.string.error_login_unknown));
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
