/*
 * Shows a static email confirmation layout with only an OK button, themed with the primary dialog
 * style. OK finishes the host activity. Back dismisses the dialog and then finishes the activity.
 * The inset rounded background replaces the rounded one that BaseLoginDialogFragment sets.
 */
package lanviria.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.mypopsy.android.R;

import lanviria.app.App;
import lanviria.databinding.DialogEmailConfirmationBinding;

public class EmailConfirmationDialogFragment extends BaseLoginDialogFragment {

    public EmailConfirmationDialogFragment() {
    }

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    public static EmailConfirmationDialogFragment newInstance() {
        return new EmailConfirmationDialogFragment();
    }

    @Override
    public AlertDialog.Builder createAlertDialogBuilder() {
        return new AlertDialog.Builder(getActivity(), R.style.PrimaryDialogTheme);
    }

    @Override
    public void onPositiveClick() {
        // Only finishes the activity and does not dismiss first, unlike onBackPressed.
        getActivity().finish();
    }

    @Override
    public void onBackPressed() {
        dismiss();
        getActivity().finish();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs after BaseLoginDialogFragment, so the inset background wins over the rounded one.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.inset_round_dialog);
        if (window != null) {
            window.setBackgroundDrawable(drawable);
        }
        return dialog;
    }

    @Override
    public View createAlertDialogView() {
        // The binding is not kept because nothing in the layout is read or changed later.
        DialogEmailConfirmationBinding binding = DialogEmailConfirmationBinding.inflate(LayoutInflater.from(getContext()), null);
        return binding.getRoot();
    }

    @Override
    public int getNegativeButtonResource() {
        // 0 hides the negative button, and the positive is restored to "ok" after the base set it
        // to 0.
        return 0;
    }

    @Override
    public int getPositiveButtonResource() {
        return android.R.string.ok;
    }
}
