/*
 * Shows a title-less, full-width login dialog with an email path and a path through
 * mFacebookLoginUsecase. The email button asks the host activity, through LoginNavigator, to go to
 * email entry and then closes the dialog. The other button swaps the form for a progress view and
 * runs the use case. Each value it emits goes into mSessionManager.login, and results are observed
 * on the main thread. Success changes nothing here; only an error restores the form. Activity
 * results go to the use case, and cancelling or pressing back finishes the host activity.
 */
package lanviria.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import javax.inject.Inject;

import com.mypopsy.android.R;
import com.trello.rxlifecycle.FragmentEvent;

import lanviria.LoginNavigator;
import lanviria.app.App;
import lanviria.databinding.DialogLoginBinding;
import lanviria.session.SessionManager;
import lanviria.usecases.FacebookLoginUsecase;
import lanviria.util.ErrorMessageFactory;
import lanviria.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;

public class LoginDialogFragment extends BaseDialogFragment {

    @Inject
    FacebookLoginUsecase mFacebookLoginUsecase;

    @Inject
    SessionManager mSessionManager;

    private DialogLoginBinding mBinding;

    @Override
    protected void inject() {
        // Fills the two @Inject fields from the app component; the click handlers set up in
        // onViewCreated dereference both, so they stay null until this has run.
        App.get(getContext()).component().inject(this);
    }

    public static LoginDialogFragment newInstance() {
        return new LoginDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LayoutInflater ltInflater = LayoutInflater.from(getContext());
        // Inflated with no parent so the dialog window owns the layout; mBinding is kept for
        // onViewCreated and showProgress.
        mBinding = DialogLoginBinding.inflate(ltInflater, null);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The use case was started with this fragment in execute(this), so every activity result
        // received here is passed on to it before the default handling.
        mFacebookLoginUsecase.onActivityResultDelegate(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.btnEmail.setOnClickListener((v) -> {
            ((LoginNavigator) getActivity()).goToEmailInput(null);
            // The dialog closes once the navigator has been told to show email entry.
            dismiss();
        });
        mBinding.btnFacebook.setOnClickListener((v) -> {
            // Hides the form and shows the spinner; the empty success callback never reverses
            // this, and only onError does.
            showProgress(true);
            // The subscription is dropped when the view is destroyed, so no callback touches
            // mBinding afterwards; flatMap runs a session login for each emitted value, and
            // results are delivered on the main thread for the toast and view changes.
            mFacebookLoginUsecase.execute(this)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .flatMap((data) -> mSessionManager.login(data))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((session) -> {}, (err) -> this.onError(err));
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the dialog window as wide as its parent while its height follows the content, and
        // sets the dialog's enter and exit animation style.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.LoginDialogAnimation;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (isAttached()) {
            getActivity().finish();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar so only the inflated layout is shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.setOnKeyListener((d, keyCode, event) -> {
            // Acts only on a back-key event that is not ACTION_DOWN, so one press calls
            // onBackPressed once instead of twice; returning false still lets the dialog handle
            // the key as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_DOWN) {
                onBackPressed();
            }
            return false;
        });

        return dialog;
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        // Leaving this dialog with back closes the whole host activity.
        getActivity().finish();
    }

    private void onError(Throwable throwable) {
        // Skipped when isAttached() is false, since getString and getActivity are used below.
        if (isAttached()) {
            // The unknown-error string is passed as the second argument for the factory to use as
            // the fallback text.
            String msg = ErrorMessageFactory.get(throwable, getString(R.string.toast_unknown_error));
            ToastUtils.quickToast(getActivity(), msg);
            showProgress(false);
        }
    }

    private void showProgress(boolean b) {
        // Spinner and form are toggled opposite to each other: true shows the spinner and hides
        // the login container, false does the reverse. INVISIBLE keeps each view's space, so the
        // dialog does not resize.
        mBinding.loading.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        mBinding.containerLogin.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
    }
}
