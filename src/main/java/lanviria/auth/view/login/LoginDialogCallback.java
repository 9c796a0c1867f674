package lanviria.auth.view.login;

import android.app.Activity;
import android.app.Dialog;

import io.reactivex.functions.Action;

/**
 * Dismisses the sign-in progress dialog once the sign-in has ended, unless the activity is gone.
 */
public final class LoginDialogCallback implements Action {
    private final Activity activity;
    private final Dialog dialog;

    public LoginDialogCallback(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) dialog.dismiss();
    }
}
