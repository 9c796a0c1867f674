/*
 * Loads one user and turns the outcome into UI states: Refreshing first, then an error state or
 * Success. On success it starts presence collection in its own coroutine, so this call can return
 * while presence keeps streaming. It also marks the profile as featured using remote
 * configuration.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import lanviria.extensions.isNetworkException
import lanviria.extensions.isHttpNotFoundError
import user.state.UserState
import logging.Logger2
import kotlinx.coroutines.launch

class FetchUserCoroutine(private val viewModel: ProfileViewModel, private val userKey: String) {
    suspend operator fun invoke() {
        viewModel.uiState.emit(UserState.Refreshing)
        // Failures from getUser are caught and mapped to states instead of propagating to the
        // caller.
        runCatching {
            viewModel.repository.dataSource.getUser(userKey)
        }.onFailure {
            when {
                it.isNetworkException() -> {
                    viewModel.uiState.emit(UserState.NetworkError)
                }

                // A not-found response maps to Unknown rather than an error state.
                it.isHttpNotFoundError() -> {
                    viewModel.uiState.emit(UserState.Unknown)
                }

                else -> {
                    Logger2.d(it, "Error getting user from backend")
                    // Other failures are logged and shown as the screen's error state.
                    viewModel.uiState.emit(UserState.NetworkError)
                }
            }
        }.onSuccess { user ->
            viewModel.viewModelScope.launch {
                // Presence uses the fetched user's key, not this class's userKey.
                FetchPresenceCoroutine(viewModel, user.key.name()).invoke()
            }
            // The profile counts as featured when the configured seller key matches the viewed user.
            val featuredUsername = viewModel.remoteConfiguration.featured()?.sellerKey
            viewModel.uiState.emit(
                UserState.Success(
                    user,
                    isFeatured = featuredUsername == viewModel.userKey
                )
            )
        }

    }
}
