/*
 * Sends a lost-password request for the email, then logs a reset_password event with every
 * analytics provider and, if the current session is logged in, awaits logout.
 */
package app.auth2

import app.auth.AuthEventConsumer
import app.session.isUserLogged
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

class ResetPasswordJob(
    private val components: ResetPasswordUsecase,
    val email: String
) {

    suspend fun run() {
        components.sessionManager.api.lostPassword(email = email, emptyString = "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(AuthEventConsumer(components.sessionManager, 1))
                .await()
        // Reached only when the request completes; an error first goes to AuthEventConsumer, then
        // await throws it, which skips analytics and logout.
        for (provider in components.analytics.providers) {
            provider.logEvent("reset_password")
        }
        val session = components.currentSession.get()
        if (isUserLogged(session = session)) {
            val logout = components.logoutUsecase.logout()
            logout.await()
        }
    }
}
