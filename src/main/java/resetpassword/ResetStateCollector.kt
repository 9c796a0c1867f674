/*
 * Invoked with a coroutine scope, it collects the reset view model's states. Each state switches
 * the activity's loading indicator, and Done or Failed also shows a toast.
 */
package resetpassword

import android.widget.Toast
import com.mypopsy.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import lanviria.auth.view.reset.ResetPasswordActivity
import lanviria.util.ErrorMessageFactory

/**
 * Shows each reset state on the screen; once the password is set the screen closes.
 */
class ResetStateCollector(
    private val state: Flow<ResetPasswordViewModel.State>,
    private val activity: ResetPasswordActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.collect {
            // Only Loading turns the indicator on, so Idle, Done and Failed all turn it off.
            activity.setLoading(it is ResetPasswordViewModel.State.Loading)
            when (it) {
                is ResetPasswordViewModel.State.Done -> {
                    Toast.makeText(activity, R.string.toast_password_changed, Toast.LENGTH_SHORT).show()
                    // The screen closes only on success. On Failed it stays open, so the user can
                    // try again.
                    activity.finish()
                }
                is ResetPasswordViewModel.State.Failed -> Toast.makeText(activity,
                    ErrorMessageFactory.get(it.error, activity.getString(R.string.error_login_unknown)),
                    Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
    }
}
