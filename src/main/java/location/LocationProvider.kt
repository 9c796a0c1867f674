package location

import android.content.Context
import android.location.Location
import analytics.AnalyticsTracker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import io.reactivex.Single

class LocationProvider(val context: Context,
                       val analytics: AnalyticsTracker) {

    /**
     * Created on first access.
     */
    val fusedClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Requests a single low-power fix. The same instance is reused for the settings check.
     */
    val locationRequest: LocationRequest by lazy {
        LocationRequest().apply {
            setPriority(LocationRequest.PRIORITY_LOW_POWER)
            setNumUpdates(1)
        }
    }

    /**
     * Checks the location settings, then asks the fused provider for a fix; a failure that the user
     * can resolve (settings off) is the error that tells why, any other falls back to the last fix.
     */
    fun existingLastLocationOrErrorMotivation(): Single<Location> =
        Single.create(LocationSettingsSource(this))
            .doOnError(SettingsErrorLogger)
            .flatMap(FusedLocationSingleFactory(this))
            .doOnError(FusedLocationErrorLogger)
            .onErrorResumeNext { error: Throwable -> LocationErrorHandler(this)(error) }
            .doOnError(SingleLocationErrorLogger)
}
