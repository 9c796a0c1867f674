/*
 * Cancels a pending email change when clicked. It launches a coroutine in the view model's scope,
 * waits for cancelEmailChange against the user repository, then publishes the Cancelled state.
 */
package app.profile.edit

import android.view.View
import androidx.lifecycle.viewModelScope
import app.profile.cancelEmailChange
import kotlinx.coroutines.launch
import lanviria.profile.edit.view.EditProfileActivity

class CancelEmailChangeButtonListener(
        private val activity: EditProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.viewModel.apply {
            viewModelScope.launch {
                cancelEmailChange(userRepository)
                // This runs only after the cancel call returns, so observers see Cancelled once
                // the repository work is done. If the call throws, this line is not reached and
                // the state stays unchanged.
                uiState.value = EditProfileState.Cancelled
            }
        }
    }
}
