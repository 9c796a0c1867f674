/*
 * Dialog that takes an email and requests a password reset through SessionManager. A given email
 * prefills the input. Submitting runs the request off the main thread, keeping the button disabled
 * and progress visible until it ends. On success it moves on to email confirmation; on failure it
 * shows a toast. Back returns the host login navigator to existing-user login with the original
 * email.
 */
package lanviria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.mypopsy.android.R;
import com.trello.rxlifecycle.FragmentEvent;

import javax.inject.Inject;

import lanviria.LoginNavigator;
import lanviria.analytics.ErrorReporter;
import lanviria.app.App;
import lanviria.backend.validator.ConstraintProvider;
import lanviria.databinding.DialogForgotPasswordBinding;
import lanviria.session.SessionManager;
import lanviria.text.TextUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPasswordDialogFragment extends BaseLoginDialogFragment {

    /**
     * Filled from the arg_email argument and handed back when leaving through back.
     */
    String mEmail;

    private DialogForgotPasswordBinding mBinding;
    @Inject ConstraintProvider mConstraintProvider;
    @Inject SessionManager mSessionManager;
    @Inject ErrorReporter mErrorReporter;

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    /**
     * Arguments are attached only for a non-empty email; a null or empty email leaves the fragment
     * with no arguments at all.
     */
    public static ForgotPasswordDialogFragment newInstance(String email) {

        final ForgotPasswordDialogFragment fragment = new ForgotPasswordDialogFragment();
        if (!TextUtils.isEmpty(email)) {
            final Bundle args = new Bundle();
            args.putString("arg_email", email);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onPositiveClick() {

        final Button button = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Uses the field's current text, which may differ from mEmail if the user edited it.
        final String email = mBinding.textInputForgot.getEditText().getText().toString();
        // The request runs on a new thread, results come back on the main thread, and the
        // subscription ends when the fragment pauses. Subscribing disables submit, clears the old
        // error and shows progress; completion or error restores the button and hides progress.
        mSessionManager.resetPassword(email)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .doOnSubscribe(() -> {
                    button.setEnabled(false);
                    mBinding.textInputForgot.setError(null);
                    mBinding.progress.setVisibility(View.VISIBLE);
                })
                .doOnTerminate(() -> {
                    button.setEnabled(true);
                    mBinding.progress.setVisibility(View.INVISIBLE);
                })
                .subscribe(acknowledge -> {
                    ((LoginNavigator) getActivity()).goToEmailConfirmation();
                    dismiss();
                }, e -> {
                    // Failures show a generic toast and are reported silently; the dialog stays
                    // open.
                    Toast.makeText(getContext(), R.string.toast_unknown_error, Toast.LENGTH_SHORT).show();
                    mErrorReporter.handleSilentException(e);
                });
    }

    @Override
    public void onBackPressed() {
        ((LoginNavigator) getActivity()).goToExistingUserLogin(mEmail);
        dismiss();
    }

    @Override
    public AlertDialog.Builder createAlertDialogBuilder() {
        return new AlertDialog.Builder(getActivity(), R.style.PrimaryDialogTheme);
    }

    @Override
    public View createAlertDialogView() {
        mBinding = DialogForgotPasswordBinding.inflate(LayoutInflater.from(getContext()), null);
        // Prefills the input with the email argument.
        mBinding.textInputForgot.getEditText().setText(mEmail);
        return mBinding.getRoot();
    }

    @Override
    public int getPositiveButtonResource() {
        return R.string.action_submit;
    }
}
