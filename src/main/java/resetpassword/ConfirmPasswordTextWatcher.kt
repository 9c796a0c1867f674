/*
 * Text watcher for the confirmation field that rechecks the match after every edit, setting or
 * clearing that field's error.
 */
package resetpassword

import android.text.Editable
import android.text.TextWatcher
import com.mypopsy.android.R
import lanviria.auth.view.reset.ResetPasswordActivity

/**
 * Marks the confirmation while it does not match the password.
 */
class ConfirmPasswordTextWatcher(private val activity: ResetPasswordActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null error removes the mark, so it disappears as soon as the two fields match again.
        activity.binding.editConfirmPassword.error =
            if (activity.passwordsMatch()) null else activity.getString(R.string.error_match_password)
    }
}
