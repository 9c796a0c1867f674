package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import io.reactivex.Single
import lanviria.location.usecase.LocationNotAvailableException

class LocationManagerProvider(private val context: Context) {
    /**
     * Resolved once on first access; null if the service isn't a LocationManager.
     */
    val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    /**
     * The newest fix that an enabled provider already holds; fails when none holds one.
     */
    @SuppressLint("MissingPermission")
    fun existingLastLocation(): Single<Location> = Single.fromCallable {
        val manager = locationManager ?: throw LocationNotAvailableException("Null location manager")
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: throw LocationNotAvailableException("No last known location")
    }.doOnError(LocationManagerErrorLogger)

    /**
     * A new GPS fix, through the same checks as [LocationManagerFallback].
     */
    fun updatedLastLocation(): Single<Location> =
        Single.defer { LocationManagerFallback(this).apply(LocationNotAvailableException("No last known location")) }
            .doOnError(LocationUpdateErrorLogger)
}
