/*
 * Collects an email address and asks the session manager whether it is new, already registered or
 * invalid. Next is enabled only while the text loosely looks like an address. Pressing it disables
 * input and shows a spinner while validateEmail runs on the IO scheduler. The result is delivered
 * on the main thread, where it either routes through the host activity, which must implement
 * LoginNavigator, to existing-user login or to registration and dismisses, or shows an error on
 * the field. Back returns to the login selector.
 */
package lanviria.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.mypopsy.android.R;

import javax.inject.Inject;

import lanviria.LoginNavigator;
import lanviria.analytics.ErrorReporter;
import lanviria.api.entities.EmailValidationResponse;
import lanviria.app.App;
import lanviria.databinding.DialogEmailInputBinding;
import lanviria.session.SessionManager;
import lanviria.text.SimpleTextWatcher;
import lanviria.text.TextUtils;
import lanviria.util.DigestUtils;
import lanviria.util.ErrorMessageFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EmailInputDialogFragment extends BaseLoginDialogFragment implements DialogInterface.OnShowListener {
    private static final String EMPTY_PASSWORD = DigestUtils.sha256("");

    @Inject SessionManager mSessionManager;
    @Inject ErrorReporter mErrorReporter;

    // optional "arg_email" argument, bound by the bundle adapter
    String mEmail;

    /**
     * Holds at most one pending validation; it is cleared before each new request and on pause.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private DialogEmailInputBinding mBinding;

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    public EmailInputDialogFragment() {
    }

    /**
     * An empty or null email adds no arguments, so mEmail stays null and Next starts out disabled.
     */
    public static EmailInputDialogFragment newInstance(String email) {
        EmailInputDialogFragment fragment = new EmailInputDialogFragment();
        if(!TextUtils.isEmpty(email)) {
            Bundle arguments = new Bundle();
            arguments.putString("arg_email", email);
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public AlertDialog.Builder createAlertDialogBuilder() {
        return new AlertDialog.Builder(getActivity(), R.style.PrimaryDialogTheme);
    }

    @Override
    public void onAlertDialogCreated() {
        super.onAlertDialogCreated();
        // mBinding was set by createAlertDialogView and mEmail by the bundle binding in onCreate,
        // both earlier.
        mBinding.editEmail.setText(mEmail);
        // Added after the base wiring, so the click listener set in onShow replaces the base
        // positive listener.
        mOnShowListeners.add(this);
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        Button nextButton = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Only the starting state; the watcher added next does not see the text set earlier, only
        // later edits.
        nextButton.setEnabled(!TextUtils.isEmpty(mEmail));
        mBinding.editEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // loose check for something shaped like name@host.tld
                nextButton.setEnabled(s.toString().matches(".+?@.+?\\..\\w*"));
            }
        });
        nextButton.setOnClickListener(v -> {
            // Input is disabled before the request so that Next cannot send a second one while it
            // is pending.
            activateInputUi(false);
            requestEmailValidation(mBinding.editEmail.getText().toString());
        });
    }

    @Override
    public View createAlertDialogView() {
        mBinding = DialogEmailInputBinding.inflate(LayoutInflater.from(getActivity()), null);
        return mBinding.getRoot();
    }

    private void requestEmailValidation(final String email) {
        // Unsubscribes any earlier request, so only the latest response is handled.
        subscriptions.clear();
        // doOnTerminate re-enables input on both success and error. A validation string that is
        // not a Result constant makes valueOf throw, and that error goes to the error callback.
        subscriptions.add(mSessionManager.validateEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> activateInputUi(true))
                .map(r -> EmailValidationResponse.Result.valueOf(r.getValidation()))
                .subscribe(r -> {
                    // For ALREADY_EXISTS and VALID the activity navigates and the dialog is
                    // dismissed; NOT_VALID keeps it open with an error.
                    switch (r) {
                        case ALREADY_EXISTS:
                            ((LoginNavigator)getActivity()).goToExistingUserLogin(email);
                            dismiss();
                            break;
                        case VALID:
                            ((LoginNavigator)getActivity()).goToRegister(email);
                            dismiss();
                            break;
                        case NOT_VALID:
                            mBinding.inputEmail.setError(getString(R.string.error_email_not_valid));
                            break;
                    }
                }, e -> {
                    // The error handler has a fallback message for errors the factory cannot
                    // describe, and the error is also reported silently.
                    mBinding.inputEmail.setError(ErrorMessageFactory.get(e, getString(R.string.error_login_unknown)));
                    mErrorReporter.handleSilentException(e);
                }));
    }

    @Override
    public void onPause() {
        // Unsubscribing does not trigger doOnTerminate, so input is re-enabled here by hand.
        subscriptions.clear();
        activateInputUi(true);
        super.onPause();
    }

    /**
     * Navigates to the login selector, then dismisses.
     */
    @Override
    public void onBackPressed() {
        ((LoginNavigator)getActivity()).goToLoginSelector();
        dismiss();
    }

    /**
     * Toggles the field and Next together, and shows the spinner only while they are disabled.
     */
    private void activateInputUi(boolean active) {
        mBinding.editEmail.setEnabled(active);
        mBinding.loading.setVisibility(active ? View.GONE : View.VISIBLE);
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(active);
    }

    @Override
    public int getPositiveButtonResource() {
        return R.string.action_next;
    }
}
