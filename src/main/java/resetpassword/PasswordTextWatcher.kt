/*
 * Text watcher for the password field in which only afterTextChanged acts.
 */
package resetpassword

import android.text.Editable
import android.text.TextWatcher
import lanviria.auth.view.reset.ResetPasswordActivity

/**
 * Clears the password error as soon as the password changes.
 */
class PasswordTextWatcher(private val activity: ResetPasswordActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // This removes the empty-password error that SubmitClickListener sets, so that error
        // cannot outlive an edit.
        activity.binding.editPassword.error = null
    }
}
