/*
 * Dialog for editing the user's description. newInstance stores the starting text in the
 * arguments. onAlertDialogCreated sets a 300-character limit and fills the field only on first
 * creation. The positive button sends a UserUpdate through the presenter. The UserUpdateView
 * callbacks toggle the progress state, dismiss the dialog and show errors as toasts.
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

public class UserDescriptionEditorDialogFragment extends ProgressInputDialogFragment<UserUpdateView, UserUpdatePresenter>
        implements UserUpdateView {

    public static final String TAG = "lanviria.ui.user.UserDescriptionEditorDialogFragment";

    @BindView(R.id.text_input)
    protected TextInputLayout mDescriptionLayout;

    public static UserDescriptionEditorDialogFragment newInstance(String description) {
        UserDescriptionEditorDialogFragment dialog = new UserDescriptionEditorDialogFragment();
        Bundle args = new Bundle();
        // This key must match the one read back when the dialog is created.
        args.putString("description", description);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected String getDialogTitle() {
        return getString(R.string.title_edit_description);
    }

    @Override
    public void onAlertDialogCreated(Bundle savedInstanceState) {
        mDescriptionLayout.setCounterMaxLength(300);
        // The filters take their length from the counter, so typing stops at 300 characters, the
        // same limit the counter shows.
        mDescriptionLayout.getEditText().setFilters(getInputFilters(mDescriptionLayout.getCounterMaxLength()));
        mDescriptionLayout.setHint(getString(R.string.hint_description));

        // On recreation the restored state already holds the edited text. Setting the argument
        // again would overwrite the user's unsaved edits with the original description.
        if (savedInstanceState == null) {
            String description = getArguments().getString("description");
            mDescriptionLayout.getEditText().setText(description);
        }

        ViewUtils.showKeyboard(mDescriptionLayout);
    }

    @Override
    public void onPositiveClick(Button button) {
        String description = mDescriptionLayout.getEditText().getText().toString();
        // Clears any earlier error before the new attempt.
        mDescriptionLayout.setError(null);

        try {
            presenter.onSendClicked(UserUpdate.builder().description(description).build());

        } catch (MultiUserUpdateValidationException e) {
            // When validation fails, the field is shaken and no update is sent. No error text is
            // set.
            ViewAnimatorFactory.nope(mDescriptionLayout).start();
        }
    }

    @Override
    public UserUpdatePresenter onCreatePresenter() {
        // Each call creates a new presenter.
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
        // Passes the generic unknown-error text together with the throwable to build the toast
        // message.
        ToastUtils.quickToast(getActivity(), ErrorMessageFactory.get(e, getString(R.string.toast_unknown_error)));
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_progress_input;
    }

}
