/*
 * Presents a registration dialog prefilled with the email argument and a username taken from it.
 * The positive button runs every field check, flagging all failing fields in one pass. Only when
 * all checks pass does it register through mSessionManager with the password's SHA-256 digest. The
 * request runs on the io scheduler, and while it is pending the inputs and the positive button are
 * disabled. Success hands off to LoginNavigator's confirmation step. A 403 response marks the
 * email as already taken, and other errors show a toast.
 */
package lanviria.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

import com.mypopsy.android.R;
import com.trello.rxlifecycle.FragmentEvent;

import lanviria.LoginNavigator;
import lanviria.app.App;
import lanviria.backend.validator.ConstraintProvider;
import lanviria.databinding.DialogSignupBinding;
import lanviria.session.SessionManager;
import lanviria.text.TextUtils;
import lanviria.util.DigestUtils;
import lanviria.util.ErrorMessageFactory;
import lanviria.view.animation.ViewAnimatorFactory;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupDialogFragment extends BaseLoginDialogFragment {

    // Arguments

    String mEmail;

    // Injected Dependencies

    @Inject
    SessionManager mSessionManager;

    // UI
    private DialogSignupBinding mBinding;

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    @Override
    public AlertDialog.Builder createAlertDialogBuilder() {
        return new AlertDialog.Builder(getActivity(), R.style.PrimaryDialogTheme);
    }

    @Override
    public void onPositiveClick() {
        requestRegistration();
    }

    @Override
    public View createAlertDialogView() {
        final LayoutInflater ltInflater = LayoutInflater.from(getActivity());
        mBinding = DialogSignupBinding.inflate(ltInflater, null);
        return mBinding.getRoot();
    }

    @Override
    public void onAlertDialogCreated() {
        super.onAlertDialogCreated();
        mBinding.editEmail.setText(mEmail);
        // The username starts as the text before the first @ in the email.
        mBinding.editUsername.setText(getPrefilledUsername(mEmail));
        mBinding.editPassword.requestFocus();
        // Tapping the email field goes back to the email entry step, where the email can be
        // changed.
        mBinding.editEmail.setOnClickListener((v) -> {
            onBackPressed();
            dismiss();
        });
    }

    private String getPrefilledUsername(String email) {
        // With one @, params[0] is the text before it; with no @, split returns the whole email as
        // the only element.
        String[] params = email.split("@");
        return params.length > 0 ? params[0] : null;
    }

    private void requestRegistration() {
        // Errors from the previous attempt are cleared first, so only this attempt's problems are
        // shown.
        cleanInputErrors();

        String email = mBinding.editEmail.getText().toString();
        String username = mBinding.editUsername.getText().toString();
        String password = mBinding.editPassword.getText().toString();
        String passwordConfirmation = mBinding.editConfirmationPassword.getText().toString();

        // None of the checks below return early, so every faulty field is animated or flagged in
        // the same pass and the final condition combines the results.
        boolean emptyPassword = password.isEmpty() || passwordConfirmation.isEmpty();
        if (password.isEmpty()) {
            ViewAnimatorFactory.nope(mBinding.inputPassword).start();
        }
        if (passwordConfirmation.isEmpty()) {
            ViewAnimatorFactory.nope(mBinding.inputConfirmationPassword).start();
        }

        // Two empty fields are equal and count as matching, so emptyPassword is the flag that
        // blocks that case.
        boolean passwordsMatch = password.equals(passwordConfirmation);
        if (!passwordsMatch) {
            ViewAnimatorFactory.nope(mBinding.inputPassword).start();
            ViewAnimatorFactory.nope(mBinding.inputConfirmationPassword).start();
            mBinding.inputPassword.setError(getString(R.string.error_match_password));
            mBinding.inputConfirmationPassword.setError(getString(R.string.error_match_password));
        }

        // Both validators run before they are combined, so each layout gets its own error state
        // even when the first one fails.
        boolean usernameValid = validateLoginInputLayout(ConstraintProvider.Constraint.USERNAME, mBinding.inputUsername);
        boolean emailValid = validateLoginInputLayout(ConstraintProvider.Constraint.EMAIL, mBinding.inputEmail);

        if (usernameValid && emailValid && passwordsMatch && !emptyPassword) {
            // Only the digest of the password is passed on; the confirmation field is used for
            // checking only.
            requestRegistration(email, username, DigestUtils.sha256(password));
        }
    }

    private void requestRegistration(String email, String username, String passwordHash) {
        // Dropped when the fragment pauses; inputs are disabled and errors cleared on subscribe,
        // and the inputs are re-enabled when the request ends with success or error.
        mSessionManager.register(username, email, passwordHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .doOnSubscribe(() -> {
                    cleanInputErrors();
                    activateInputUi(false);
                })
                .doOnTerminate(() -> activateInputUi(true))
                .subscribe((ack) -> {
                    ((LoginNavigator) getActivity()).goToRegistrationConfirmation();
                    dismiss();
                }, (throwable -> handleLoginError(throwable)));
    }

    private void activateInputUi(boolean enabled) {
        mBinding.inputEmail.setEnabled(enabled);
        mBinding.inputUsername.setEnabled(enabled);
        mBinding.inputPassword.setEnabled(enabled);
        mBinding.inputConfirmationPassword.setEnabled(enabled);
        // Also disables the positive button, so a second submit cannot start while a request is
        // pending.
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enabled);
        mBinding.progress.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void cleanInputErrors() {
        mBinding.inputEmail.setError(null);
        mBinding.inputPassword.setError(null);
        mBinding.inputUsername.setError(null);
        mBinding.inputConfirmationPassword.setError(null);
    }

    public static SignupDialogFragment newInstance(String email) {
        // An empty email is rejected here, so the mEmail that getPrefilledUsername later splits is
        // non-empty.
        if (TextUtils.isEmpty(email)) {
            throw new IllegalStateException("Email cannot be null");
        }

        SignupDialogFragment f = new SignupDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_email", email);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onBackPressed() {
        ((LoginNavigator) getActivity()).goToEmailInput(mBinding.editEmail.getText().toString());
        // Returns to email entry with the email currently typed and closes this dialog.
        dismiss();
    }

    private void handleLoginError(Throwable e) {
        // Here a 403 means the email is already registered, unlike sign-in, where it means a wrong
        // password.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            ObjectAnimator emailExists = ViewAnimatorFactory.nope(mBinding.inputEmail);
            emailExists.start();
            mBinding.inputEmail.setError(getString(R.string.error_login_already_exists));
        } else {
            // Non-403 errors appear as a short toast instead of a field error, with the
            // unknown-login text as the fallback.
            Toast.makeText(getContext(), ErrorMessageFactory.get(e, getString(R.string.error_login_unknown)), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getPositiveButtonResource() {
        return R.string.action_submit;
    }
}
