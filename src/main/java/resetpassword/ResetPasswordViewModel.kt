package resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AuthApi
import app.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lanviria.auth.data.remote.ResetPasswordRequest
import lanviria.util.DigestUtils

/**
 * Sets the new password with the token of the e-mailed link, then signs in the user it returns.
 */
class ResetPasswordViewModel(
    private val authApi: AuthApi,
    private val sessionManager: AuthRepository
) : ViewModel() {

    sealed class State {
        object Idle : State()
        object Loading : State()
        object Done : State()
        class Failed(val error: Throwable) : State()
    }

    val state = MutableStateFlow<State>(State.Idle)

    fun resetPassword(token: String, password: String) {
        state.value = State.Loading
        viewModelScope.launch {
            state.value = try {
                // The password is only ever sent as its SHA-256 digest
                val user = authApi.resetPassword(token, ResetPasswordRequest(DigestUtils.sha256(password)))
                sessionManager.sessionStore.setUser(user)
                sessionManager.applyUser(user)
                State.Done
            } catch (e: Exception) {
                AuthRepository.handleError(sessionManager, e)
                State.Failed(e)
            }
        }
    }
}
