/*
 * Registers this device with the backend once a day when a network connection is available. It
 * reads a Firebase instance token and builds a DeviceRequest from the device uuid, that token, the
 * default locale and the cached coordinates. It sends the request to the authenticated service if
 * the current session has a user key, and to the unauthenticated service otherwise.
 */
package lanviria.jobv2

import com.evernote.android.job.JobRequest
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import lanviria.analytics.ErrorReporter
import lanviria.backend.ApiService
import lanviria.backend.LanviriaRemoteService
import lanviria.backend.LanviriaRemoteServiceUnauth
import lanviria.location.CachedLocation
import lanviria.location.LocationUtils
import lanviria.models.input.DeviceRequest
import lanviria.system.Device
import lanviria.util.syncGet

class SyncDeviceJob(
    apiServiceProvider: Provider<ApiService>,
    private val remoteServiceAuth: LanviriaRemoteService,
    private val remoteServiceUnauth: LanviriaRemoteServiceUnauth,
    private val cachedLocation: CachedLocation,
    private val device: Device,
    errorReporter: ErrorReporter
): BaseJob(errorReporter) {

    companion object {
        @JvmStatic
        fun scheduleJob(): Int? {
            val builder = JobRequest.Builder("SyncDeviceJob")
              .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            // The period is TimeUnit.DAYS.toMillis(1) = 86,400,000 ms.
            return builder.uniqueSchedule("SyncDeviceJob", 1L, TimeUnit.DAYS.toMillis(1L))
        }
    }

    /**
     * The service is resolved once, but isTheUserLogged queries its session on every run, so the
     * login check reflects the state at run time.
     */
    private val apiService: ApiService =  apiServiceProvider.get()

    override fun run(): Result {
        val instanceId = FirebaseInstanceId.getInstance()

        // A null task result or a null token both return RESCHEDULE, so no request is ever sent
        // without a device ID.
        val idTaskResult = instanceId.instanceId.syncGet() ?: return Result.RESCHEDULE
        val deviceID = idTaskResult.token ?: return Result.RESCHEDULE

        val locale = Locale.getDefault()
        // Built from the default Locale's language and country codes, e.g. "fr" and "FR".
        val locationFormatted = LocationUtils.getFormattedLocale(locale.language, locale.country)
        // Coordinates are whatever the location cache holds when the job runs.
        val deviceLatitude = cachedLocation.coordinates.latitude
        val deviceLongitude = cachedLocation.coordinates.longitude

        val deviceRequest = DeviceRequest( device.uuid(), deviceID, locationFormatted, deviceLatitude, deviceLongitude)

        // blockingGet waits for the registration call to finish, so SUCCESS is returned only after
        // it completes; an error thrown there leaves run without reaching the return.
        if (isTheUserLogged()) {
            remoteServiceAuth.registerDevice(deviceRequest).blockingGet()
        } else {
            remoteServiceUnauth.registerDevice(deviceRequest).blockingGet()
        }
        return Result.SUCCESS
    }

    private fun isTheUserLogged(): Boolean {
        return apiService.session().user?.key() != null
    }
}
