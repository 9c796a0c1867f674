/*
 * Logs the user out lazily: nothing runs until the returned Completable is subscribed, and then
 * every step blocks the subscribing thread. Steps run in order: cancel sync work, unregister the
 * device on the backend, clear the local session, enqueue a device sync, clear payment
 * preferences, and sign out of Google.
 */
package app.account

import app.auth.AuthRepository
import app.auth.Session
import app.auth2.GoogleLoginUsecase
import app.session.isUserLogged
import app.identity.DeviceIdStore
import app.payment2.PaymentPrefsClearer
import app.payment2.PaymentPreferences
import app.sync2.SyncScheduler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.reactivex.Completable
import lanviria.app.LanviriaApp
import javax.inject.Provider
import lanviria.network.LanviriaApi
import timber.log.Timber

class LogoutUseCase(
    private val signInConfig: GoogleLoginUsecase,
    private val clearPaymentPrefsUsecase: PaymentPreferences,
    private val remoteService: LanviriaApi,
    private val sessionManager: AuthRepository,
    private val currentSession: Provider<Session>,
    private val device: DeviceIdStore,
    private val syncScheduler: SyncScheduler
) {

    fun logout(): Completable = Completable.fromAction {
        val logged = isUserLogged(currentSession.get())
        // With no session, the call completes without touching backend or local state.
        if (!logged) {
            Timber.w("User already logged out")
            return@fromAction
        }
        syncScheduler.clearWork()
        // If this fails, it aborts before the local session is cleared.
        remoteService.unregisterDevice(device.getOrCreateUuid()).blockingAwait() // Logout from backend only if there is a session
        sessionManager.logout()
        syncScheduler.enqueueDeviceSync()
        val clearPaymentPrefsAction = PaymentPrefsClearer(clearPaymentPrefsUsecase)
        Completable.fromAction(clearPaymentPrefsAction).blockingAwait()
        GoogleSignIn.getClient(
            LanviriaApp.context,
            signInConfig.signInOptions
        ).signOut()
    }
}
