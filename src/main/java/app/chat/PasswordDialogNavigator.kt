package app.chat

/**
 * Shows the password dialogs: the confirmation once a reset email is sent, and the forgot-password
 * form for an email.
 */
interface PasswordDialogNavigator {
    fun showPasswordResetConfirmation()
    fun showForgotPassword(email: String)
}
