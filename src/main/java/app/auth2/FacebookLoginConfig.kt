/*
 * Holds the Facebook SDK objects that one login flow shares: a callback manager created per
 * instance, and the login manager singleton set to try native login first.
 */
package app.auth2

import android.app.Application
import com.facebook.CallbackManager
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager

class FacebookLoginConfig(val application: Application) {
    companion object {
        val defaultPermissions: List<String> = listOf(
                "email",
                "public_profile"
        )
    }


    /**
     * The login source registers its callback on this manager, so activity results must reach it
     * for callbacks to fire.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    val loginManager: LoginManager = LoginManager.getInstance().apply { setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK) }

}
