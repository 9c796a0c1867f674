package lanviria.ui.reviews;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

import lanviria.core.data.validation.ValidationException;
import lanviria.models.Key;
import lanviria.models.core.Review;
import lanviria.ui.common.ProgressInputDialogFragment;
import lanviria.util.ErrorMessageFactory;
import lanviria.util.ToastUtils;
import lanviria.util.ViewUtils;
import lanviria.view.animation.ViewAnimatorFactory;

/**
 * Dialog for the reviewed user's reply to a review. An empty reply shakes the field and is not sent.
 */
public class ReviewReplyEditorDialogFragment extends ProgressInputDialogFragment<ReviewEditorView, ReviewReplyEditorPresenter>
        implements ReviewEditorView {

    public static final String TAG = ReviewReplyEditorDialogFragment.class.getName();

    private static final String ARG_REVIEW = "arg_review";

    @BindView(R.id.text_input)
    protected TextInputLayout mInputLayout;

    public static ReviewReplyEditorDialogFragment newInstance(Key<Review> review) {
        final Bundle args = new Bundle();
        args.putSerializable(ARG_REVIEW, review);
        final ReviewReplyEditorDialogFragment fragment = new ReviewReplyEditorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getDialogTitle() {
        return getString(R.string.title_reply_review);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_progress_input;
    }

    @Override
    public void onAlertDialogCreated(Bundle savedInstanceState) {
        // 300 matches the review description limit.
        mInputLayout.setCounterMaxLength(300);
        mInputLayout.getEditText().setFilters(getInputFilters(mInputLayout.getCounterMaxLength()));
        mInputLayout.setHint(getString(R.string.hint_review_reply));
        ViewUtils.showKeyboard(mInputLayout);
    }

    @Override
    public void onPositiveClick(Button button) {
        final String reply = mInputLayout.getEditText().getText().toString();
        mInputLayout.setError(null);
        try {
            presenter.onSendClicked(reply);
        } catch (ValidationException e) {
            ViewAnimatorFactory.nope(mInputLayout).start();
        }
    }

    @Override
    public ReviewReplyEditorPresenter onCreatePresenter() {
        return new ReviewReplyEditorPresenter((Key<Review>) getArguments().getSerializable(ARG_REVIEW));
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
        ToastUtils.quickToast(getActivity(), ErrorMessageFactory.get(e, getString(R.string.toast_unknown_error)));
    }
}
