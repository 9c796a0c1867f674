/*
 * Input dialog base whose layout, title and positive action come from subclasses. It inflates the
 * layout, asks for the soft keyboard along with the dialog, and uses a ViewSwitcher to swap
 * between two children. showLoading also disables the positive button while loading, so it needs
 * the dialog to exist already.
 */
package lanviria.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.mypopsy.android.R;

import lanviria.core.Mvp;
import lanviria.ui.AbstractAlertDialogFragment;

public abstract class ProgressInputDialogFragment<V extends Mvp.View, P extends Mvp.Presenter<V>>
        extends AbstractAlertDialogFragment<V, P> {

    @BindView(R.id.viewswitcher)
    protected ViewSwitcher mViewSwitcher;

    @Override
    public @NonNull
    AlertDialog.Builder onCreateAlertDialogBuilder() {
        // Uses PrimaryDialogTheme; the title comes from getDialogTitle, which returns null by
        // default.
        return new AlertDialog.Builder(getActivity(), R.style.PrimaryDialogTheme)
                .setTitle(getDialogTitle());
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown when the dialog window gets
        // focus.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return dialog;
    }

    @Override
    public @NonNull
    View onCreateAlertDialogView() {
        // Inflated without a parent; the builder then attaches the view to the dialog.
        return LayoutInflater.from(getActivity()).inflate(getDialogLayout(), null);
    }

    protected void showLoading(boolean loading) {
        // Child 1 is shown while loading and child 0 otherwise, so the layout's ViewSwitcher must
        // have its children in that order.
        mViewSwitcher.setDisplayedChild(loading ? 1 : 0);
        enableButton(DialogInterface.BUTTON_POSITIVE, !loading);
    }

    protected abstract int getDialogLayout();

    protected String getDialogTitle() {
        return null;
    }

    @Override
    protected boolean onBackPressed() {
        // Returning false leaves the back key unhandled, and because the dialog is not cancelable,
        // back does not close it.
        return false;
    }

    protected InputFilter[] getInputFilters(int maxLength) {
        // Limits input to at most maxLength characters.
        return new InputFilter[] { new InputFilter.LengthFilter(maxLength)};
    }
}
