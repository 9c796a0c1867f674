/*
 * Runs a Facebook read-permission login and turns its callback into a credential made of the user
 * id and access token. executeSingle logs out, starts the login from the fragment's activity and
 * registers a callback on the shared callback manager. That callback only fires once the host
 * forwards activity results through onActivityResultDelegate. execute wraps the same flow in an
 * RxJava 1 Observable that blocks on an io thread.
 */
package lanviria.usecases

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.mypopsy.android.R
import io.reactivex.Single
import lanviria.models.auth.FacebookCredential
import rx.Emitter
import rx.Observable
import rx.schedulers.Schedulers

class FacebookLoginUsecase(internal val application: Application) {

    private val callbackManager = CallbackManager.Factory.create()

    private val loginManager : LoginManager = LoginManager.getInstance()

    init {
        loginManager.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
    }

    fun executeSingle(fragment: Fragment) : Single<FacebookCredential> {
        return Single.create {
            // Clearing any earlier session makes each subscription start the login from a
            // signed-out state.
            LoginManager.getInstance().logOut()

            loginManager.logInWithReadPermissions(fragment.requireActivity(), PERMISSIONS)
            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() { it.onError(FacebookException("Cancelled")) }

                override fun onError(error: FacebookException?) { it.onError(error as Throwable) }

                override fun onSuccess(result: LoginResult) {

                    val permissionsDenied = AccessToken.getCurrentAccessToken().declinedPermissions
                    // Declining the email permission ends the login with an error carrying a
                    // localized message.
                    if (permissionsDenied.contains("email")) {
                        it.onError(FacebookException(application.resources.getString(R.string.toast_missing_permission_email)))
                    }
                    val token = result.accessToken
                    val id = token.userId
                    val authToken = token.token
                    it.onSuccess(FacebookCredential(id, authToken))
                }
            })
        }
    }

    fun execute(fragment: Fragment) : Observable<FacebookCredential> {
        return Observable.create<FacebookCredential>( {
            try {
                // Blocks this io thread until the login Single finishes, then emits its credential
                // once and completes; any failure goes to onError instead.
                it.onNext(executeSingle(fragment).blockingGet())
                it.onCompleted()
            } catch (e: Exception) {
                it.onError(e)
            }
        }, Emitter.BackpressureMode.BUFFER).subscribeOn(Schedulers.io())
    }

    fun onActivityResultDelegate(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must be called from the host's activity-result handling, otherwise the registered
        // callback never receives the login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        internal val PERMISSIONS = listOf("email", "public_profile", "user_friends")
    }

}
