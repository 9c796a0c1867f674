/*
 * Click handler for the reset button: it checks both fields and only then passes the link's token
 * and the password to the view model.
 */
package resetpassword

import android.view.View
import com.mypopsy.android.R
import lanviria.auth.view.reset.ResetPasswordActivity

/**
 * Sends the new password once it is given and confirmed.
 */
class SubmitClickListener(private val activity: ResetPasswordActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val password = activity.binding.editPassword.text.toString()
        // Checks run in order and stop at the first failure. An empty password is reported before
        // a mismatch, so each click sets at most one error.
        when {
            password.isEmpty() -> activity.binding.editPassword.error = activity.getString(R.string.error_empty_password)
            !activity.passwordsMatch() -> activity.binding.editConfirmPassword.error = activity.getString(R.string.error_match_password)
            else -> activity.viewModel.resetPassword(activity.token, password)
        }
    }
}
