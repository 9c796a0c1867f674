/*
 * Builds an AlertDialog-backed dialog fragment from parts that subclasses supply: a builder, a
 * content view, button label resources and click callbacks. The buttons are added with null
 * listeners, and the real listeners are set on the Button views once the dialog is shown. Because
 * of that, a click calls the callback without the builder's automatic dismiss. One OnShowListener
 * on the dialog runs a list of listeners in order, so subclasses can add their own in
 * onAlertDialogCreated. Releasing the back key calls onBackPressed.
 */
package lanviria.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseAlertDialogFragment extends BaseDialogFragment {
    private final View.OnClickListener mOnPositiveClickListener = v -> onPositiveClick();
    private final View.OnClickListener mOnNegativewClickListener = v -> onNegativeClick();
    private final View.OnClickListener mOnNeutralClickListener = v -> onNeutralClick();

    protected AlertDialog mAlertDialog;
    /**
     * Runs in insertion order, so the base button wiring always runs before anything a subclass
     * adds, and a subclass can replace those click listeners.
     */
    protected ArrayList<DialogInterface.OnShowListener> mOnShowListeners = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = createAlertDialogView();
        // Fields are bound before the builder runs, so onAlertDialogCreated can already use the
        // bound views.
        ButterKnife.bind(this, view);

        // Because the dialog is not cancelable, the back key and outside taps do not close it; the
        // back key is routed through the key listener below instead.
        AlertDialog.Builder builder = createAlertDialogBuilder()
                .setCancelable(false)
                .setView(view);

        // A resource of 0 means the button is left out.
        if (getPositiveButtonResource() != 0) {
            builder.setPositiveButton(getPositiveButtonResource(), null);
        }
        if (getNegativeButtonResource() != 0) {
            builder.setNegativeButton(getNegativeButtonResource(), null);
        }
        if (getNeutralButtonResource() != 0) {
            builder.setNeutralButton(getNeutralButtonResource(), null);
        }

        mAlertDialog = builder.create();
        // Acts only on a non-DOWN action, so a single press gives one call. Returning false leaves
        // the event to the dialog, which does not cancel it because it is not cancelable.
        mAlertDialog.setOnKeyListener((di, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_DOWN) {
                BaseAlertDialogFragment.this.onBackPressed();
            }
            return false;
        });
        // The Button views can only be fetched after show, which is why the wiring runs here and
        // not right after create().
        mOnShowListeners.add(d -> {
            mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(mOnPositiveClickListener);
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(mOnNegativewClickListener);
            mAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                    .setOnClickListener(mOnNeutralClickListener);
        });
        // A Dialog holds a single OnShowListener, so this one fans out to every listener in the
        // list.
        mAlertDialog.setOnShowListener(d -> {
            for (DialogInterface.OnShowListener l: mOnShowListeners) {
                l.onShow(d);
            }
        });

        // Runs after create() but before show, the point where subclasses can add on-show
        // listeners.
        onAlertDialogCreated();

        return mAlertDialog;
    }

    public abstract AlertDialog.Builder createAlertDialogBuilder();

    public abstract View createAlertDialogView();

    public void onNegativeClick() {
        dismiss();
    }

    public void onNeutralClick() {

    }

    /**
     * The defaults are "no" for negative, "ok" for positive and 0 (no button) for neutral.
     */
    public int getNegativeButtonResource() {
        return android.R.string.no;
    }

    public int getPositiveButtonResource() {
        return android.R.string.ok;
    }

    public int getNeutralButtonResource() {
        return 0;
    }

    public abstract void onAlertDialogCreated();

    public abstract void onPositiveClick();

    @Override
    public boolean isAttached() {
        return getActivity() != null;
    }
}
