/*
 * Builds a non-cancelable AlertDialog for an MVP dialog fragment, using a builder and content view
 * that the subclass supplies. It binds annotated view fields to that view with ButterKnife and
 * routes the three dialog buttons and the back key to overridable hooks. onCreateDialog calls
 * onCreateAlertDialogView, then onCreateAlertDialogBuilder, adds a button for each non-zero
 * resource, and calls onAlertDialogCreated before returning the dialog. Button listeners are
 * installed only once the dialog is shown. enableButton reads the stored dialog, so it works only
 * after onCreateDialog has run.
 */
package lanviria.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import lanviria.core.Mvp;
import lanviria.core.MvpDialogFragment;

/**
 * An Helper class for handling AlertDialogs and butterknife
 */
public abstract class AbstractAlertDialogFragment<V extends Mvp.View, P extends Mvp.Presenter<V>>
        extends MvpDialogFragment<V, P> {

    private AlertDialog mAlertDialog;

    protected abstract @NonNull AlertDialog.Builder onCreateAlertDialogBuilder();

    protected abstract @NonNull View onCreateAlertDialogView();

    protected abstract void onAlertDialogCreated(@Nullable Bundle savedInstanceState);

    protected abstract boolean onBackPressed();

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        View view = onCreateAlertDialogView();
        // Binding happens before the builder is requested, so bound fields are already set when
        // onCreateAlertDialogBuilder and onAlertDialogCreated run.
        ButterKnife.bind(this, view);

        AlertDialog.Builder builder = onCreateAlertDialogBuilder()
                .setCancelable(false)
                .setView(view);

        // A resource of 0 means no button. By default only the positive button is added, with the
        // platform OK string. The listeners are null here and are replaced once the dialog is
        // shown.
        int positiveButtonResource = getPositiveButtonResource();
        if (positiveButtonResource != 0)
            builder.setPositiveButton(positiveButtonResource, null);

        int negativeButtonResource = getNegativeButtonResource();
        if (negativeButtonResource != 0)
            builder.setNegativeButton(negativeButtonResource, null);

        int neutralButtonResource = getNeutralButtonResource();
        if (neutralButtonResource != 0)
            builder.setNeutralButton(neutralButtonResource, null);

        mAlertDialog = builder.create();
        AbstractAlertDialogFragment fragment = this;
        // The listeners are set on the buttons directly after show, which replaces the dialog's
        // own click handling. A click therefore does not dismiss the dialog by itself; dismissal
        // is left to the hook, as onNegativeClick does.
        mAlertDialog.setOnShowListener(dialog -> {
            mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(button -> fragment.onPositiveClick((Button) button));
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(button -> fragment.onNegativeClick((Button) button));
            mAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                    .setOnClickListener(button -> fragment.onNeutralClick((Button) button));

            fragment.onShow();
        });

        // Only a back-key event whose action is not ACTION_DOWN reaches onBackPressed, and a true
        // result consumes it. Because the dialog is not cancelable, a false result leaves it open.
        mAlertDialog.setOnKeyListener(((DialogInterface dialog, int keyCode, KeyEvent event) ->
                keyCode == KeyEvent.KEYCODE_BACK
                      && event.getAction() != KeyEvent.ACTION_DOWN
                      && fragment.onBackPressed()));

        onAlertDialogCreated(savedInstanceState);

        return mAlertDialog;
    }

    protected void onShow() {
        // You may be override this
    }

    protected int getPositiveButtonResource() {
        //By default use android ok button
        return android.R.string.ok;
    }

    protected int getNegativeButtonResource() {
        return 0;
    }

    protected int getNeutralButtonResource() {
        return 0;
    }

    protected abstract void onPositiveClick(@NonNull Button button);

    protected void onNegativeClick(Button button) {
        dismiss();
    }

    protected void onNeutralClick(Button button) {

    }

    /**
     * which is a DialogInterface button constant; if the dialog returns null for that button,
     * nothing happens.
     */
    protected void enableButton(int which, boolean enable) {
        Button button = mAlertDialog.getButton(which);
        if(button != null) {
            button.setEnabled(enable);
        }
    }
}
