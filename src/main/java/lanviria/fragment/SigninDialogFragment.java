/*
 * Presents a sign-in dialog prefilled with the email given as argument. The positive button checks
 * the fields, then logs in through mSessionManager with the password's SHA-256 digest. The request
 * runs on the io scheduler and reports on the main thread, and a success finishes the host
 * activity. While it is pending the inputs are disabled. A 403 response shakes the password field
 * and draws attention to the forgot button; other failures put a message on the password field.
 * The forgot and back actions hand off to LoginNavigator and close the dialog.
 */
package lanviria.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;

import com.mypopsy.android.R;
import com.trello.rxlifecycle.FragmentEvent;

import lanviria.LoginNavigator;
import lanviria.app.App;
import lanviria.backend.validator.ConstraintProvider;
import lanviria.databinding.DialogSigninBinding;
import lanviria.models.auth.BasicCredential;
import lanviria.session.SessionManager;
import lanviria.text.TextUtils;
import lanviria.util.DigestUtils;
import lanviria.util.ErrorMessageFactory;
import lanviria.view.animation.ViewAnimatorFactory;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SigninDialogFragment extends BaseLoginDialogFragment {

    // Arguments

    String mEmail;

    // Injected Dependencies

    @Inject
    SessionManager mSessionManager;

    // UI

    private DialogSigninBinding mBinding;


    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    public static SigninDialogFragment newInstance(String email) {
        // An empty email is rejected here. The value is stored under arg_email, the key the bundle
        // adapter needs before it can fill mEmail.
        if (TextUtils.isEmpty(email)) {
            throw new IllegalStateException("Email cannot be null");
        }

        SigninDialogFragment f = new SigninDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_email", email);
        f.setArguments(args);
        return f;
    }

    @Override
    public AlertDialog.Builder createAlertDialogBuilder() {
        return new AlertDialog.Builder(getActivity(), R.style.PrimaryDialogTheme);
    }

    @Override
    public void onPositiveClick() {
        // The email field was prefilled from mEmail but may have been edited, so the current text
        // is what gets sent.
        String emailOrUsername = mBinding.editEmail.getText().toString();
        String password = mBinding.editPassword.getText().toString();
        // An empty password only shakes the field; no request is made.
        if (TextUtils.isEmpty(password)) {
            ObjectAnimator animator = ViewAnimatorFactory.nope(mBinding.editPassword);
            animator.start();
            return;
        }

        // A request is made only when the email layout passes the EMAIL constraint, and the
        // password is passed on as its SHA-256 digest rather than as typed.
        if (validateLoginInputLayout(ConstraintProvider.Constraint.EMAIL, mBinding.inputEmail)) {
            requestLogin(emailOrUsername, DigestUtils.sha256(password));
        }
    }

    @Override
    public void onAlertDialogCreated() {
        super.onAlertDialogCreated();
        mBinding.editEmail.setText(mEmail);
        // Focus goes to the password because the email is already filled in.
        mBinding.editPassword.requestFocus();
        mBinding.btnForgot.setOnClickListener((view) -> {
            ((LoginNavigator) getActivity()).goToForgotDialog(mEmail);
            // The dialog closes after the navigator has been told to show the forgot dialog for
            // mEmail.
            dismiss();
        });
    }

    @Override
    public View createAlertDialogView() {
        final LayoutInflater ltInflater = LayoutInflater.from(getContext());
        mBinding = DialogSigninBinding.inflate(ltInflater, null);
        return mBinding.getRoot();
    }

    @Override
    public void onBackPressed() {
        ((LoginNavigator) getActivity()).goToEmailInput(mBinding.editEmail.getText().toString());
        // Back returns to the email entry step with whatever email is currently typed, rather than
        // finishing the activity.
        dismiss();
    }

    private void requestLogin(String email, String password) {
        // bindUntilEvent(PAUSE) drops the subscription when the fragment pauses, so neither finish
        // nor error handling runs after that. doOnSubscribe disables the inputs and clears earlier
        // errors; doOnTerminate re-enables them after both success and error.
        mSessionManager.login(new BasicCredential(email, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .doOnSubscribe(() -> {
                    activateInputUi(false);
                    cleanInputErrors();
                })
                .doOnTerminate(() -> activateInputUi(true))
                .subscribe((data) -> {
                    getActivity().finish();
                }, (throwable) -> {
                    handleLoginError(throwable);
                });
    }

    private void cleanInputErrors() {
        mBinding.inputEmail.setError(null);
        mBinding.inputPassword.setError(null);
    }

    private void handleLoginError(Throwable e) {
        // A 403 is treated as a wrong password: the password field shakes, then the forgot button
        // plays a tada. That second animation is delayed by the shake's duration, so the two play
        // one after the other.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            ObjectAnimator passwordError = ViewAnimatorFactory.nope(mBinding.inputPassword);
            ObjectAnimator loginRedirection = ViewAnimatorFactory.tada(mBinding.btnForgot);
            loginRedirection.setStartDelay(passwordError.getDuration());
            passwordError.start();
            loginRedirection.start();
            mBinding.inputPassword.setError(getString(R.string.error_login_wrong_password));
        } else {
            // Any other error becomes a message on the password field, with the unknown-login text
            // as the fallback.
            mBinding.inputPassword.setError(ErrorMessageFactory.get(e, getString(R.string.error_login_unknown)));
        }
    }

    private void activateInputUi(boolean enabled) {
        mBinding.editEmail.setEnabled(enabled);
        mBinding.editPassword.setEnabled(enabled);
        // The progress view is GONE while the inputs are enabled and VISIBLE while a request is
        // pending.
        mBinding.progress.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getPositiveButtonResource() {
        return R.string.action_submit;
    }
}
