/*
 * Runs a Facebook login each time the Single is subscribed and turns its outcome into a
 * FacebookCredential. Subscribing clears any existing session, registers a result callback on the
 * config's shared callback manager, then starts a read-permission login from the fragment's
 * activity. Success emits the token's user id and token string, cancel emits
 * LoginCancellationException, and SDK errors pass through.
 */
package app.auth2

import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.mypopsy.android.R
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.plugins.RxJavaPlugins
import lanviria.auth.data.remote.FacebookCredential
import lanviria.auth.usecase.LoginCancellationException

class FacebookLoginSource<T>(
        private val config: FacebookLoginConfig,
        private val fragment: Fragment
) : SingleOnSubscribe<FacebookCredential> {

    override fun subscribe(emitter: SingleEmitter<FacebookCredential>) {
        // Log out of any previous session first
        val loginManager = config.loginManager
        // Clearing the session first means the login below starts from a logged-out state instead
        // of reusing a current token.
        loginManager.logOut()
        val callback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val token: AccessToken = AccessToken.getCurrentAccessToken()
                if (token.declinedPermissions.contains("email")) {
                    val message: String = config.application.resources.getString(R.string.toast_missing_permission_email)
                    val exception = FacebookException(message)
                    // tryOnError returns false once the emitter is disposed or terminated; the
                    // error then goes to the global RxJava handler rather than being lost.
                    if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
                }
                // The credential comes from the token attached to this login result, not from the
                // current-token lookup above.
                val accessToken: AccessToken = loginResult.accessToken
                emitter.onSuccess(
                        FacebookCredential(
                                accessToken.userId,
                                accessToken.token
                        )
                )
            }

            override fun onCancel() {
                val exception = LoginCancellationException()
                if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
            }

            override fun onError(facebookException: FacebookException) {
                if (!emitter.tryOnError(facebookException)) RxJavaPlugins.onError(facebookException)
            }
        }
        // Registration must come before the login call so the result routed through the callback
        // manager finds this callback.
        loginManager.registerCallback(config.callbackManager, callback)
        // requireActivity throws if the fragment is not attached at subscription time.
        loginManager.logInWithReadPermissions(fragment.requireActivity(), FacebookLoginConfig.defaultPermissions)
    }
}
