/*
 * Builds a One Tap request that accepts saved passwords and Google ID tokens, then turns the
 * credential that comes back into a sign-in through the auth repository. A caller must assign
 * oneTapSignInLauncher before launching; the credential client and result contract are created on
 * first use and shared with that caller. onOneTapResult prefers the ID token and falls back to a
 * username with a password. Successes go to analytics, while failures go to analytics and the
 * crash reporter.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.AuthRepository
import analytics.AnalyticsTracker
import analytics.CrashReporter
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.UnsupportedApiCallException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import lanviria.analytics.LoginMethod
import lanviria.auth.data.remote.BasicCredential
import lanviria.auth.data.remote.GoogleCredential
import lanviria.session.AccountNotFoundException
import lanviria.util.RareButExpectedException
import lanviria.util.DigestUtils
import javax.inject.Inject
import javax.inject.Provider

/**
 * # GoogleOneTapLoginUsecase
 * Handles the implementation details of the GoogleOneTapLogin feature.
 */
class GoogleOneTapLoginUsecase @Inject constructor(val context: Context,
                                                   val sessionManager: Provider<AuthRepository>,
                                                   val errorReporter: CrashReporter,
                                                   val analytics: AnalyticsTracker) {
    /**
     * Shared with the launcher registration, so each result arrives as an ActivityResult that
     * carries the One Tap intent data.
     */
    val oneTapContract by lazy { ActivityResultContracts.StartIntentSenderForResult() }
    /**
     * Created once, on first access, from the constructor's context; beginSignIn and credential
     * extraction both go through this same client.
     */
    val credentialClient by lazy { Identity.getSignInClient(context) }

    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var oneTapSignInLauncher: ActivityResultLauncher<IntentSenderRequest>

    fun buildSignInRequest() = BeginSignInRequest.builder() // Build the one tap sign in request
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()) // Add support of password credentials
            .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(true)
                    .build())
            .build()

    private suspend fun authenticateWithGoogleToken(idToken: String) {
        // The repository is taken from the provider on each call rather than held as a field.
        sessionManager.get()
                .signInWithGoogle(GoogleCredential(idToken))
                .await()
        analytics.trackLoginOneTap(LoginMethod.GOOGLE_ACCOUNT)
    }

    private suspend fun authenticateWithUserNameAndPassword(username: String, password: String) {
        val saltedPassword = DigestUtils.sha256(password)
        val userNameAndPassword = BasicCredential(username, saltedPassword)
        try {
            sessionManager.get().signInWithBasic(userNameAndPassword)
                    .await()
            analytics.trackLoginOneTap(LoginMethod.USERNAME_PASSWORD)
        } catch (e: AccountNotFoundException) {
            // Only a missing account is reported here, wrapped as RareButExpectedException, and it
            // is then rethrown so the caller still sees the failure.
            errorReporter.reportException("Couldn't authenticate $username", RareButExpectedException(cause = e))
            throw e
        }
    }

    fun handleOneTapErrorGracefully(e: ApiException, displayed: Boolean) {
        // displayed tells analytics whether the One Tap UI had been shown; a null message becomes
        // the text "null".
        analytics.trackLoginOneTapError(displayed, e.message.toString())
        // Only logged, whereas the unsupported-API case below is reported as an exception.
        errorReporter.log("Api exception received: $e")
    }

    fun handleUnexpectedGoogleError(e: UnsupportedApiCallException) {
        // Always tracked as displayed, whichever stage failed.
        analytics.trackLoginOneTapError(true, e.message.toString())
        errorReporter.reportException("ErrorReporter", e)
    }

    /**
     * Reads the sign in credential from the one tap result and authenticates with it.
     */
    suspend fun onOneTapResult(data: Intent?) {
        try {
            // The extraction and the chosen sign-in both run on the main thread, whatever the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                // Throws ApiException when the intent holds no credential, for example after a
                // cancel; the catch below handles it.
                val credential = credentialClient.getSignInCredentialFromIntent(data)
                val idToken = credential.googleIdToken
                val username = credential.id
                val password = credential.password

                // An ID token wins even when a password is also present; if neither branch
                // matches, nothing happens and no error is raised.
                when {
                    idToken != null -> {
                        // Got an ID token from Google. Use it to authenticate.
                        authenticateWithGoogleToken(idToken)
                    }
                    username != null && password != null -> {
                        // Got a saved username and password. Use them to authenticate.
                        authenticateWithUserNameAndPassword(username, password)
                    }
                }
            }
        } catch (e: ApiException) {
            // Failures at this stage count as shown-UI errors (displayed = true).
            handleOneTapErrorGracefully(e, true)
        } catch (e: UnsupportedApiCallException) {
            handleUnexpectedGoogleError(e)
        }
    }
}
