/*
 * Renders the edit profile screen from the view model's UI state. Invoking it launches one
 * coroutine in the given scope, which collects uiState and handles each state in turn. Depending
 * on the state, it toggles the email row's buttons, hint and listeners, finishes the activity, or
 * reports an error by dialog or toast. The listeners it installs (save, verify, cancel) drive the
 * view model, whose new states return through this same collector. Collection runs until the scope
 * passed in is cancelled.
 */
package app.profile.edit

import android.app.Activity
import androidx.core.view.isVisible
import app.profile.RepositoryResult
import app.view.util.NetworkErrorDialog
import com.mypopsy.android.R
import flows.toStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger2
import lanviria.extensions.isNetworkException
import lanviria.extensions.showQuickToast
import lanviria.profile.edit.view.EditProfileActivity

class EditProfileObserversCoroutine(
        private val activity: EditProfileActivity
)  {

    operator fun invoke(context: CoroutineScope) {
        context.launch {
            // States arrive in order and each is handled in full before the next; states with no
            // branch fall through to the empty else.
            activity.viewModel.uiState.toStateFlow().collect { state ->
                when (state) {

                    // Resets the email row to its read-only form and restores the saved address
                    // from the user.
                    EditProfileState.Cancelled -> {
                        activity.binding.apply {
                            btnEmailActionSecondary.isVisible = false
                            txtEmailVerificationHint.isVisible = false
                            btnEditEmail.isVisible = true
                            editEmail.setText(activity.user.email)
                            btnEmailPrimaryAction.isVisible = false
                            // Puts the save action back on the primary button, replacing the
                            // verify listener set by EmailSaved.
                            btnEmailPrimaryAction.setOnClickListener(EditProfileSaveClickListener(activity))
                        }
                    }

                    EditProfileState.Idle -> {
                        // EDIT email
                        activity.setEmailEditingState(true)

                    }
                    // Reports RESULT_OK to the calling screen and closes this one.
                    EditProfileState.ImageChangeReset -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }

                    // Turns on image editing while images load; Failure turns it off again.
                    EditProfileState.ImagesLoading -> {
                        activity.setImageEditingState(true)
                    }

                    is EditProfileState.EmailSaved -> {
                        // SHOW verify button
                        val email = state.newEmail
                        activity.setEmailEditingState(false)
                        activity.binding.apply {
                            btnEmailPrimaryAction.isVisible = true
                            btnEmailActionSecondary.isVisible = true
                            btnEditEmail.isVisible = false
                            editEmail.isEnabled = false
                            txtEmailVerificationHint.isVisible = true
                            // The hint names the pending address from the state, not the address
                            // held on the user.
                            txtEmailVerificationHint.text = activity.getString(R.string.msg_verification_pending, email)
                            btnEmailPrimaryAction.setText(R.string.action_verify_email)
                            // The secondary button now cancels the change and the primary button
                            // verifies it; the Cancelled branch undoes both.
                            btnEmailActionSecondary.setOnClickListener(CancelEmailChangeClickListener(activity))
                            btnEmailPrimaryAction.setOnClickListener(VerifyEmailClickListener(activity))
                        }
                    }

                    is EditProfileState.Failure -> {
                        activity.setImageEditingState(false)
                        val error = state.e
                        // Only a network exception gets the dialog. Any other cause, including a
                        // null one, falls through to the generic toast.
                        if (error?.isNetworkException() == true) {
                            NetworkErrorDialog.createNetworkErrorDialog(activity).show()
                        } else {
                            activity.showQuickToast(activity.getString(R.string.error_reset_password))
                        }
                    }
                    is EditProfileState.UserUpdateEmailFailure -> {
                        val updateResult = state.updateError
                        // Stop the loading bar
                        activity.setEmailEditingState(false)

                        // A Failure whose cause is a network exception shows the dialog; a
                        // non-null other cause is logged, a null cause is not, and both show the
                        // friendly toast.
                        when(updateResult){
                            is RepositoryResult.Failure -> {
                                val error = updateResult.cause
                                if (error?.isNetworkException() == true) {
                                    NetworkErrorDialog.createNetworkErrorDialog(activity).show()
                                } else {
                                    error?.let(Logger2::log)
                                    activity.showQuickToast(R.string.title_unknown_error_friendly)
                                }
                            }
                            // An Empty result is reported as the email already being registered.
                            RepositoryResult.Empty -> {
                                activity.showQuickToast(R.string.error_email_registered)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
