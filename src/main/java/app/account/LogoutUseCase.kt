package app.account

import app.auth.AuthRepository
import app.auth.Session
import app.auth2.GoogleLoginUsecase
import app.delivery.switchmaps.AppUtils
import app.identity.DeviceIdStore
import app.payment2.PaymentPrefsClearer
import app.payment2.PaymentPreferences
import app.sync2.SyncScheduler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.reactivex.Completable
import lanviria.app.LanviriaApp
import lanviria.network.LanviriaApi

class LogoutUseCase(
    private val signInConfig: GoogleLoginUsecase,
    private val clearPaymentPrefsUsecase: PaymentPreferences,
    private val remoteService: LanviriaApi,
    private val sessionManager: AuthRepository,
    private val currentSession: fi.a_2<Session>,
    private val device: DeviceIdStore,
    private val syncScheduler: SyncScheduler
) {

    /**
     * Lazy until subscribed; a logged-out user returns without touching the backend or local
     * state.
     */
    fun logout(): Completable = Completable.fromAction {
        val logged = AppUtils.isUserLogged(currentSession.get())
        if (!logged) {
            gx.a_2.c.j("User already logged out")
            return@fromAction
        }
        // Pending sync work is cleared before the session ends.
        syncScheduler.clearWork()
        remoteService.unregisterDevice(device.getOrCreateUuid()).e() // Logout from backend only if there is a session
        sessionManager.logout()
        // Device sync is enqueued only after local logout has finished.
        syncScheduler.enqueueDeviceSync()
        val clearPaymentPrefsAction = PaymentPrefsClearer(clearPaymentPrefsUsecase)
        Completable.fromAction(clearPaymentPrefsAction).e()
        // Google client built from the app component and the login sign-in options.
        GoogleSignIn.getClient(
            LanviriaApp.component,
            signInConfig.signInOptions
        ).f()
    }
}
