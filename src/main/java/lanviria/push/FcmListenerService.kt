package lanviria.push

import analytics.CrashReporter
import app.sync2.SyncScheduler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import lanviria.app.LanviriaApp
import session.listener.SessionCallback

/**
 * Receives the Firebase Cloud Messaging pushes and hands each to every push handler that accepts
 * it; a new token registers the device again.
 */
class FcmListenerService : FirebaseMessagingService() {

    @Inject lateinit var errorReporter: CrashReporter
    @Inject lateinit var pushHandlers: Set<@JvmSuppressWildcards SessionCallback>
    @Inject lateinit var syncScheduler: SyncScheduler

    override fun onCreate() {
        super.onCreate()
        LanviriaApp.component().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        for (handler in pushHandlers) {
            // A handler that fails is reported and the others still run.
            try {
                if (handler.accepts(message)) handler.update(message)
            } catch (e: Exception) {
                errorReporter.reportException("FcmListenerService", e)
            }
        }
    }

    override fun onNewToken(token: String) {
        syncScheduler.enqueueDeviceSync()
    }
}
