/*
 * Username editing dialog that serves as its own UserUpdateView. It prefills the current name and
 * sends the edited text through UserUpdatePresenter as a username-only update. It dismisses itself
 * when the presenter reports success. Local validation failures play an animation on the input,
 * while errors from the presenter appear as a toast with a generic fallback message.
 */
package lanviria.ui.user;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

import lanviria.models.input.UserUpdate;
import lanviria.ui.common.ProgressInputDialogFragment;
import lanviria.util.ErrorMessageFactory;
import lanviria.util.ToastUtils;
import lanviria.util.ViewUtils;
import lanviria.view.animation.ViewAnimatorFactory;

public class UsernameEditorDialogFragment extends ProgressInputDialogFragment<UserUpdateView, UserUpdatePresenter> implements UserUpdateView {

    public static final String TAG = UsernameEditorDialogFragment.class.getName();

    @BindView(R.id.text_input)
    protected TextInputLayout mInputLayout;

    public static UsernameEditorDialogFragment newInstance(String username) {
        UsernameEditorDialogFragment dialogFragment = new UsernameEditorDialogFragment();
        Bundle args = new Bundle();
        // Passing the username through the arguments bundle lets it survive fragment recreation.
        args.putString("username", username);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    protected String getDialogTitle() {
        return getString(R.string.title_edit_username);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_progress_input;
    }

    @Override
    public void onAlertDialogCreated(Bundle savedInstanceState) {
        // The 30-character limit matches the upper bound of the username SizeValidator (3 to 30),
        // and the same value feeds the input filters.
        mInputLayout.setCounterMaxLength(30);
        mInputLayout.getEditText().setFilters(getInputFilters(mInputLayout.getCounterMaxLength()));
        mInputLayout.setHint(getString(R.string.hint_username));
        // Prefill happens only on first creation, so a restored dialog does not overwrite the text
        // being edited.
        if (savedInstanceState == null) {
            String message = getArguments().getString("username");
            mInputLayout.getEditText().setText(message);
        }
        ViewUtils.showKeyboard(mInputLayout);
    }

    @Override
    public void onPositiveClick(Button button) {
        String message = mInputLayout.getEditText().getText().toString();
        // Any earlier error is cleared before each new attempt.
        mInputLayout.setError(null);

        try {
            presenter.onSendClicked(UserUpdate.builder().username(message).build());
        } catch (MultiUserUpdateValidationException e) {
            // A validation failure stops here before anything is sent, so no loading state or
            // request starts.
            ViewAnimatorFactory.nope(mInputLayout).start();
        }
    }

    /**
     * Create the presenter for this view.
     */
    @Override
    public UserUpdatePresenter onCreatePresenter() {
        return new UserUpdatePresenter();
    }

    @Override
    public void setLoading(boolean loading) {
        showLoading(loading);
    }

    @Override
    public void terminate() {
        dismiss();
    }

    @Override
    public void showError(Throwable e) {
        // When ErrorMessageFactory has no specific message, the toast falls back to the
        // unknown-error string.
        ToastUtils.quickToast(getActivity(), ErrorMessageFactory.get(e, getString(R.string.toast_unknown_error)));
    }

}
