/*
 * Dialog fragment that replaces the user's profile image. On first creation it opens the photo
 * picker at size 512 and forwards the first picked image to a UserUpdatePresenter. It closes when
 * the presenter terminates or the picker returns without success. Errors are shown as a toast.
 */
package lanviria.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mypopsy.android.R;

import java.util.ArrayList;

import navigation.Intents;
import lanviria.PhotoPickerActivity;
import lanviria.models.core.Image;
import lanviria.ui.common.PleaseWaitDialogFragment;
import lanviria.util.Collections;
import lanviria.util.ErrorMessageFactory;
import lanviria.util.ToastUtils;

public class UpdateUserImageFragment extends
        PleaseWaitDialogFragment<UserUpdateView, UserUpdatePresenter> implements UserUpdateView {

    /**
     * Obtained from Intents.nextRequestCode when the class loads, so it stays fixed for the life
     * of the process.
     */
    private static final int REQUEST_PHOTO_PICKER = Intents.nextRequestCode();
    public static final String TAG = UpdateUserImageFragment.class.getName();

    /**
     * Set when the picker returns without RESULT_OK; the dismissal itself waits for onResume.
     */
    private boolean mShouldDismissDialog = false;

    /* ========= Lifecycle Methods ========= */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped on restore, so a recreated fragment does not open the picker again.
        if (savedInstanceState == null) {
            PhotoPickerActivity.with(this)
                    .size(512)
                    .requestCode(REQUEST_PHOTO_PICKER)
                    .start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PHOTO_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Image> images = PhotoPickerActivity.getResult(data);
                // An empty result sends nothing and leaves the dialog open; otherwise only the
                // first image is used.
                if(!Collections.isEmpty(images)) {
                    presenter.onImagePicked(images.get(0));
                }
            } else {
                // Any result other than RESULT_OK, such as a cancel, marks the dialog for
                // dismissal on the next onResume.
                mShouldDismissDialog = true;
            }
        } else {
            // Other request codes go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShouldDismissDialog) {
            dismiss();
            // Cleared so a later resume does not dismiss again.
            mShouldDismissDialog = false;
        }
    }

    /* ========= Mvp Methods ========= */

    @Override
    public UserUpdatePresenter onCreatePresenter() {
        return new UserUpdatePresenter();
    }

    /**
     * Loading changes are ignored by this fragment.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void terminate() {
        dismiss();
    }

    @Override
    public void showError(Throwable error) {
        // The unknown-error string is passed as the default message.
        String errorMessage = ErrorMessageFactory.get(error, getString(R.string.toast_unknown_error));
        ToastUtils.quickToast(getActivity(), errorMessage);
    }
}
