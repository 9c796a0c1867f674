/*
 * Names the two sign-in methods, each constructed with a string label.
 */
package lanviria.analytics

enum class LoginMethod(label: String) {
    GOOGLE_ACCOUNT("google_account"),
    USERNAME_PASSWORD("username_password")
}
