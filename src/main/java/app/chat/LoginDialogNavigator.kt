package app.chat

/**
 * Each method shows one login dialog; the ones that take an email pass it on to the dialog.
 */
interface LoginDialogNavigator {
    fun showEmailInput(email: String)
    fun showSignIn(email: String)
    fun showSignupConfirmation()
    fun showLoginOptions()
    fun showSignup(email: String)
}
