package app.email

import app.chat.LoginDialogNavigator
import com.mypopsy.android.R
import io.reactivex.functions.Consumer
import lanviria.auth.data.remote.EmailValidationResponse

internal class ValidationResultConsumer(private val fragment: EmailInputDialog, private val email: String): Consumer<EmailValidationResponse.Result> {

    /**
     * VALID and ALREADY_EXISTS pass the address to the host, which must implement
     * LoginDialogNavigator, and then close the dialog. NOT_VALID keeps the dialog open and shows an
     * error.
     */
    override fun accept(result: EmailValidationResponse.Result?) {
        when(result) {
            EmailValidationResponse.Result.VALID -> {
                (fragment.activity as LoginDialogNavigator?)!!.showSignup(email)
                fragment.dismiss()
            }
            EmailValidationResponse.Result.ALREADY_EXISTS -> {
                (fragment.activity as LoginDialogNavigator?)!!.showSignIn(email)
                fragment.dismiss()
            }
            EmailValidationResponse.Result.NOT_VALID -> {
                fragment.binding.inputEmail.error = fragment.getString(R.string.error_email_not_valid)
            }
            else -> Unit
        }
    }
}
