/*
 * Logs an account-deletion error and sets the view model's UI state to the failure.
 */
package app.profile2

import user.state.UserState
import logging.Logger2

class DeleteErrorHandler(private val viewModel: ProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger2.d(e, "Error deleting account")
        viewModel.uiState.value = UserState.UserDeletedFailure(e)
    }
}
