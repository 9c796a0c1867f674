/*
 * Turns the callback-based One Tap flow into one suspending call tied to a fragment's lifecycle.
 * run registers the result launcher on the usecase and starts sign-in in the fragment's scope. It
 * resumes the caller once the flow fails to start or its result has been processed. Exceptions
 * raised while handling the result reach the caller by cancelling the continuation.
 */
package app.auth2

import android.app.Activity.RESULT_CANCELED
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.UnsupportedApiCallException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume

class GoogleOneTapRunCoroutine(private val usecase: GoogleOneTapLoginUsecase,
                               private val fragment: Fragment) {
    /**
     * Starts the one tap sign in flow and registers the launcher that receives its result.
     * Suspends until the flow has failed or its result has been handled.
     */
    suspend fun run() {
        return suspendCancellableCoroutine {
            // Dispatchers.Main dispatches this body rather than running it inline, so the launcher
            // assignment below has already happened when the body reads it.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val signInRequest = usecase.buildSignInRequest()
                    val signInResult = usecase.credentialClient
                            .beginSignIn(signInRequest)
                            .await()
                    val intentSenderRequest = IntentSenderRequest.Builder(signInResult.pendingIntent.intentSender).build()
                    // The continuation is not resumed here; resumption waits for the activity
                    // result callback.
                    usecase.oneTapSignInLauncher.launch(intentSenderRequest)
                } catch (e: ApiException) {
                    // false because the One Tap UI never appeared.
                    usecase.handleOneTapErrorGracefully(e, false)
                    it.resume(Unit)
                } catch (e: UnsupportedApiCallException) {
                    usecase.handleUnexpectedGoogleError(e)
                    it.resume(Unit)
                }
            }
            usecase.oneTapSignInLauncher = fragment.registerForActivityResult(usecase.oneTapContract) { activityResult ->
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // A cancel is tracked, but the data is still handed on, where its missing
                    // credential surfaces as a handled ApiException.
                    if (activityResult.resultCode == RESULT_CANCELED) {
                        usecase.analytics.trackLoginOneTapError(true, "user_cancel")
                    }
                    try {
                        usecase.onOneTapResult(activityResult.data)
                    } catch (t: Throwable) {
                        // Exceptions that onOneTapResult does not catch, such as a rethrown
                        // AccountNotFoundException, end run with t as the cancellation cause.
                        it.cancel(t)
                        return@launch
                    }
                    // Reached only after any sign-in has completed without throwing.
                    it.resume(Unit)
                }
            }
        }
    }
}
