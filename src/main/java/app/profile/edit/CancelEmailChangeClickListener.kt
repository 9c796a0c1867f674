/*
 * Cancels a pending email change: in the view model's scope it awaits cancelEmailChange on the
 * user repository, then sets Cancelled. It is installed on the secondary email button in the
 * EmailSaved state.
 */
package app.profile.edit

import android.view.View
import androidx.lifecycle.viewModelScope
import app.profile.cancelEmailChange
import kotlinx.coroutines.launch
import lanviria.profile.edit.view.EditProfileActivity

class CancelEmailChangeClickListener(
        private val activity: EditProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.apply {
            viewModelScope.launch {
                cancelEmailChange(userRepository)
                // Cancelled makes the observer restore the email row and put the save listener
                // back on the primary button.
                uiState.value = EditProfileState.Cancelled
            }
        }
    }
}
