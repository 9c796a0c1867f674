/*
 * Abstract MVP dialog fragment whose dialog is always a ProgressDialog with a please-wait message.
 * Subclasses only pick the view and presenter types.
 */
package lanviria.ui.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.mypopsy.android.R;

import lanviria.core.Mvp;
import lanviria.core.MvpDialogFragment;

public abstract class PleaseWaitDialogFragment<V extends Mvp.View, P extends Mvp.Presenter<V>> extends MvpDialogFragment<V, P> {

    public PleaseWaitDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The explicit theme gives the progress dialog the light AppCompat alert style, whatever
        // dialog theme the host uses.
        ProgressDialog dialog = new ProgressDialog(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.setMessage(getString(com.mypopsy.android.R.string.dialog_please_wait));
        return dialog;
    }
}
