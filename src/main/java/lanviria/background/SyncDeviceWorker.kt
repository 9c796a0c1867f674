/*
 * Registers this device's Firebase instance token with the backend. It waits for the token, pairs
 * it with a stored device UUID and a language-country locale string, and sends it through the
 * authenticated or unauthenticated API depending on session state. A null token or a token timeout
 * yields a retry. Other exceptions go to BaseWorker, which retries network ones.
 */
package lanviria.background

import android.content.Context
import androidx.work.WorkerParameters
import app.auth.Session
import app.identity.DeviceIdStore
import logging.Logger2
import app.worker.MapWorkerFactory
import analytics.CrashReporter
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import lanviria.backend.model.DeviceDto
import lanviria.network.LegacyLanviriaApi
import lanviria.network.LanviriaApi
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Provider

class SyncDeviceWorker(
    private val currentSession: Provider<Session>,
    private val remoteServiceAuth: LanviriaApi,
    private val remoteServiceUnauth: LegacyLanviriaApi,
    private val device: DeviceIdStore,
    private val locale: Locale,
    errorReporter: CrashReporter,
    context: Context,
    params: WorkerParameters,
) : BaseWorker(context, params, errorReporter) {

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun performWork(): Result {
        return try {
            // Waits at most 10 seconds for the instance id task; a slower task throws
            // TimeoutException, which is handled below as a retry.
            val firebaseToken = Tasks.await(FirebaseInstanceId.getInstance().instanceId, 10, TimeUnit.SECONDS)?.token
            Logger2.debug("Firebase Token: $firebaseToken")

            val deviceId = device.getOrCreateUuid()
            // Throwing NullPointerException routes a null token into the catch's retry branch.
            if (firebaseToken == null) throw NullPointerException()
            val data = DeviceDto(
                device = deviceId,
                token = firebaseToken,
                locale = Locale.getDefault().language.lowercase() + "-" + locale.country.uppercase()
            )

            if (currentSession.get().isUserLogged()) {
                remoteServiceAuth.registerDevice(data).blockingGet()
            } else {
                remoteServiceUnauth.registerDevice(data).blockingGet()
            }

            // Reached only after registration completes without error, so the crash reporter
            // records a token the backend call returned for.
            errorReporter.crashlytics.setCustomKey("FCM Token", firebaseToken)
            Result.Success()
        } catch (e: Exception) {
            when (e) {
                is NullPointerException -> {
                    Logger2.root.warn("Null FirebaseInstanceId token")
                    Result.Retry()
                }
                is TimeoutException -> {
                    Logger2.root.warn("Timeout FirebaseInstanceId token")
                    Result.Retry()
                }
                else -> {
                    throw e
                }
            }
        }
    }

    interface DeviceWorkerMarker : MapWorkerFactory.WorkerCreator
}
