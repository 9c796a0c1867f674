/*
 * Switches the view model's UI state to Deleting as deletion begins.
 */
package app.profile2

import user.state.UserState

class DeleteStartAction(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.value = UserState.Deleting
    }
}
