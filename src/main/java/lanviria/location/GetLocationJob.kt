/*
 * Runs as a scheduled background job that finds the device's location and hands it to
 * CachedLocation. run tries the device's own location, then a location from the remote service,
 * then a geocode of the device country code, and it stops at the first non-null result.
 * Coordinates are checked before the result is stored. When no valid location is found,
 * handleIllegalState logs permission, settings and geocoder state and either throws or reports
 * failure.
 */
package lanviria.location

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.evernote.android.job.JobRequest
import java.util.concurrent.TimeUnit
import lanviria.analytics.ErrorReporter
import lanviria.backend.LanviriaRemoteServiceUnauth
import lanviria.jobv2.BaseJob
import lanviria.jobv2.uniqueSchedule
import lanviria.retrofit.blockingGetOrNull
import pub.devrel.easypermissions.EasyPermissions

class GetLocationJob(
    private val cachedLocation: CachedLocation,
    private val remoteService: LanviriaRemoteServiceUnauth,
    errorReporter: ErrorReporter
) : BaseJob(errorReporter) {

    companion object {

        /**
         * Builds a request that needs a connected network and returns the Int? produced by
         * uniqueSchedule.
         */
        @JvmStatic
        fun scheduleJob(): Int? = JobRequest.Builder("GetLocationJob")
            .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            .uniqueSchedule(
                "GetLocationJob", 1L, TimeUnit.MINUTES.toMillis(5)
            )
    }

    override fun run(): Result {
        val location = getLocationFromDevice()
            ?: getLocationFromNetwork()
            ?: getLocationFromLocale()

        return when {
            location == null ->
                handleIllegalState("Location is null")

            // The device and locale sources do not check coordinates, so this check covers them;
            // the network source already drops invalid ones.
            !LocationUtils.hasValidCoordinates(location.latitude, location.longitude) ->
                handleIllegalState("Invalid coordinates")

            else -> {
                cachedLocation.updateLocation(location)
                Result.SUCCESS
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocationFromDevice(): Location? {
        if (!hasLocationPermissions() || !isLocationEnabled()) {
            return null
        }

        // A new fix is requested only when the last known location is null.
        return LocationUtils.getLastDeviceLocation()
            ?: LocationUtils.getNewDeviceLocation()
                .blockingGetOrNull()
    }

    /**
     * A network result with invalid coordinates becomes null, so run moves on to the locale
     * source.
     */
    private fun getLocationFromNetwork(): Location? = remoteService.networkLocation()
        .blockingGetOrNull()
        ?.takeIf { LocationUtils.hasValidCoordinates(it.latitude, it.longitude) }
        ?.toLocation()

    private fun getLocationFromLocale(): Location? {
        // Geocodes by the device country code alone, without coordinates.
        val address: Address? = LocationUtils.geocode(
            null,
            LocationUtils.getDeviceCountryCode()
        ).blockingGetOrNull()

        return address?.toLocation()
    }

    private fun hasLocationPermissions(): Boolean {
        return EasyPermissions.hasPermissions(context, "android.permission.ACCESS_FINE_LOCATION")
    }

    private fun isLocationEnabled(): Boolean {
        return LocationUtils.isLocationRequestSatisfied(context)
    }

    private fun handleIllegalState(errorMessage: String): Result {
        // These values come from the cache or its fallback and are logged whether the job then
        // throws or fails.
        errorReporter.log("Current location accuracy: ${cachedLocation.accuracy}")
        errorReporter.log("Current location time: ${cachedLocation.time}")
        errorReporter.log("Location permissions: ${hasLocationPermissions()}")
        errorReporter.log("Location enabled: ${isLocationEnabled()}")
        errorReporter.log("Geocoder present: ${Geocoder.isPresent()}")

        // With the permission granted and location enabled, a missing or invalid
        // location while nothing is cached is unexpected, so it is thrown.
        // Otherwise the job just logs the message and fails.
        if (hasLocationPermissions() && isLocationEnabled() && !cachedLocation.isLocationReliable) {
            throw IllegalStateException(errorMessage)
        }

        errorReporter.log(errorMessage)
        return Result.FAILURE
    }
}
