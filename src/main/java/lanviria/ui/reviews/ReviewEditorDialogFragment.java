/*
 * Dialog for writing or editing a review addressed to a user. newInstance stores the recipient and
 * any prefilled title, description and rating as arguments. onAlertDialogCreated configures the
 * two text fields and fills all three inputs only on first creation. The positive button hands the
 * raw input to ReviewEditorPresenter, which validates it synchronously. Validation failures come
 * back as an exception and shake the offending fields. Loading, errors and completion return
 * through the ReviewEditorView callbacks.
 */
package lanviria.ui.reviews;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;
import com.mypopsy.simpleratingbar.StarRatingBar;

import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.ui.common.ProgressInputDialogFragment;
import lanviria.util.ErrorMessageFactory;
import lanviria.util.ToastUtils;
import lanviria.view.animation.ViewAnimatorFactory;

public class ReviewEditorDialogFragment extends ProgressInputDialogFragment<ReviewEditorView, ReviewEditorPresenter>
        implements ReviewEditorView {

    public static final String TAG = ReviewEditorDialogFragment.class.getName();

    /**
     * Bundle keys for the values newInstance stores and the dialog later reads back.
     */
    private static final String ARG_USER = "arg_user";
    private static final String ARG_USER_PROFILE = "arg_user_profile";
    private static final String ARG_NEW_REVIEW_TITLE = "arg_new_review_title";
    private static final String ARG_NEW_REVIEW_DESCRIPTION = "arg_new_review_description";
    private static final String ARG_NEW_REVIEW_RATING = "arg_new_review_rating";


    @BindView(R.id.rating) protected StarRatingBar mRatingBarView;
    @BindView(R.id.text_input_title) protected TextInputLayout mTitleLayout;
    @BindView(R.id.text_input) protected TextInputLayout mDescriptionLayout;


    /**
     * Puts all values in the arguments Bundle so they survive fragment recreation. The user key
     * must be non-null because onCreatePresenter casts it back. The text values may be null, which
     * leaves the fields empty.
     */
    public static ReviewEditorDialogFragment newInstance(@NonNull Key<User> user,
                                                         @Nullable String userProfile,
                                                         @Nullable String title,
                                                         @Nullable String description,
                                                         int rating) {
        final Bundle args = new Bundle();
        args.putSerializable(ARG_USER, user);
        args.putString(ARG_USER_PROFILE, userProfile);
        args.putString(ARG_NEW_REVIEW_TITLE, title);
        args.putString(ARG_NEW_REVIEW_DESCRIPTION, description);
        // Negative ratings are clamped, so -1 is stored as 0; that shows no stars and still fails
        // the 1 to 5 check on send.
        args.putInt(ARG_NEW_REVIEW_RATING, Math.max(0, rating));
        final ReviewEditorDialogFragment fragment = new ReviewEditorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected String getDialogTitle() {
        final String profileName = getArguments()
                .getString(ARG_USER_PROFILE);

        // Without a profile name the generic title is used; otherwise the name is formatted into
        // the dialog title.
        return profileName == null ?
                getString(R.string.title_your_review) :
                getString(R.string.title_review_dialog, profileName);
    }

    @Override
    public void onAlertDialogCreated(@Nullable Bundle savedInstanceState) {

        // customize input layouts
        mTitleLayout.setCounterMaxLength(50);
        // The filters are built from the counter maximum just set, so the typing limit follows it.
        // The limits 50 and 300 match the sizes FutureReviewMapper accepts.
        mTitleLayout.getEditText().setFilters(getInputFilters(mTitleLayout.getCounterMaxLength()));
        mTitleLayout.setHint(getString(R.string.hint_review_title));

        mDescriptionLayout.setCounterMaxLength(300);
        mDescriptionLayout.getEditText().setFilters(getInputFilters(mDescriptionLayout.getCounterMaxLength()));
        mDescriptionLayout.setHint(getString(R.string.title_your_review));


        // Restore values
        if (savedInstanceState == null) {
            // Prefill happens only on first creation. After recreation, the argument values would
            // otherwise overwrite what the user had typed.
            final String newReviewTitle = getArguments().getString(ARG_NEW_REVIEW_TITLE);
            final String newReviewDescription = getArguments().getString(ARG_NEW_REVIEW_DESCRIPTION);
            final int newReviewRating = getArguments().getInt(ARG_NEW_REVIEW_RATING, 0);

            mTitleLayout.getEditText().setText(newReviewTitle);
            mDescriptionLayout.getEditText().setText(newReviewDescription);
            mRatingBarView.setRating(newReviewRating);
        }
    }


    @Override
    public void onPositiveClick(@NonNull final Button button) {
        final String title = mTitleLayout.getEditText().getText().toString();
        final String description = mDescriptionLayout.getEditText().getText().toString();
        final int rating = mRatingBarView.getRating();

        // Old field error messages are cleared before each new attempt; failures from this attempt
        // are shown by shaking the fields instead.
        mTitleLayout.setError(null);
        mDescriptionLayout.setError(null);
        // onSendClicked validates before anything is sent, so input errors arrive here as an
        // exception. Network failures arrive later through showError.
        try {
            presenter.onSendClicked(title, description, rating);
        } catch (MultiReviewValidationException e) {
            handleValidation(e.getExceptions());
        }
    }

    /**
     * Shakes each field named in the exceptions. With a bad title and rating, both animations
     * start together. Field values without a case are ignored.
     */
    private void handleValidation(ReviewValidationException[] exceptions) {
        for (ReviewValidationException exception : exceptions) {
            switch (exception.getField()) {
                case TITLE:
                    ViewAnimatorFactory.nope(mTitleLayout).start();
                    break;
                case DESCRIPTION:
                    ViewAnimatorFactory.nope(mDescriptionLayout).start();
                    break;
                case RATING:
                    ViewAnimatorFactory.nope(mRatingBarView).start();
            }
        }
    }


    /**
     * Reads the recipient key back with an unchecked cast; it must have been stored as a Key<User>
     * by newInstance.
     */
    @Override
    public ReviewEditorPresenter onCreatePresenter() {
        return new ReviewEditorPresenter(
                (Key<User>) getArguments().getSerializable(ARG_USER));
    }


    @Override
    public void terminate() {
        dismiss();
    }

    /**
     * Passes the error and the generic unknown-error string to ErrorMessageFactory and toasts the
     * resulting text.
     */
    @Override
    public void showError(Throwable e) {
        ToastUtils.quickToast(getActivity(), ErrorMessageFactory.get(e, getString(R.string.toast_unknown_error)));
    }

    /**
     * Forwards the presenter's loading state to the inherited progress display.
     */
    @Override
    public void setLoading(boolean b) {
        showLoading(b);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_input_review;
    }
}
