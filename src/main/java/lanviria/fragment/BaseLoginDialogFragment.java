/*
 * Base for login dialogs. It has no positive button by default, and a "cancel" negative button
 * that dismisses the dialog and finishes the host activity. It also blocks closing on outside
 * touch, sets the login window animation and gives the window a rounded background.
 * validateLoginInputLayout checks a field against a named constraint and shows the failure on the
 * field.
 */
package lanviria.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

import javax.inject.Inject;

import lanviria.backend.validator.ConstraintProvider;
import lanviria.backend.validator.Result;
import lanviria.text.TextUtils;
import lanviria.view.animation.ViewAnimatorFactory;

public abstract class BaseLoginDialogFragment extends BaseAlertDialogFragment {
    @Inject ConstraintProvider mConstraintProvider;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // Setting the animation style on the window attributes applies it to this dialog's enter
        // and exit.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.LoginDialogAnimation;
    }

    /**
     * Returns the result's success flag. On failure it runs the "nope" animation on the layout and
     * sets an error only when the cause is non-empty. A success leaves any earlier error text in
     * place.
     */
    public boolean validateLoginInputLayout(ConstraintProvider.Constraint constraint,
                                            TextInputLayout textInputLayout) {
        Result r = mConstraintProvider.get(constraint)
                .validate(textInputLayout.getEditText().getText().toString());
        if (!r.isSuccess()) {
            ViewAnimatorFactory.nope(textInputLayout).start();
            if(!TextUtils.isEmpty(r.getCause())) {
                textInputLayout.setError(r.getCause());
            }
        }
        return r.isSuccess();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs after the super call, so this background replaces the inset one that
        // BaseDialogFragment set.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_dialog);
        if(window != null) {
            window.setBackgroundDrawable(drawable);
        }
        return dialog;
    }

    @Override
    public void onAlertDialogCreated() {

    }

    @Override
    public int getPositiveButtonResource() {
        // 0 leaves out the positive button.
        return 0;
    }

    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onNegativeClick() {
        // Super dismisses, then the host activity is closed as well.
        super.onNegativeClick();
        getActivity().finish();
    }

    @Override
    public int getNegativeButtonResource() {
        return android.R.string.cancel;
    }
}
