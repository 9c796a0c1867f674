/*
 * An error-resume function that drops the incoming error and either reads a fix from the platform
 * LocationManager's GPS provider or fails with LocationNotAvailableException. The null check and
 * the GPS-enabled check happen when apply runs, not when the returned Single is subscribed.
 */
package location

import android.location.Location
import android.location.LocationManager
import io.reactivex.Single
import io.reactivex.functions.Function
import lanviria.location.usecase.LocationNotAvailableException

internal class LocationManagerFallback(private val locationManagerProvider: LocationManagerProvider)
    : Function<Throwable, Single<Location>> {

    override fun apply(t: Throwable): Single<Location> =
        if (locationManagerProvider.locationManager == null) {
            Single.error(LocationNotAvailableException("Null location manager"))
        } else {
            // checkNotNull is needed because the property is read again, so the earlier null check
            // does not smart-cast it.
            if (checkNotNull(locationManagerProvider.locationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Single.create(LocationManagerSource(locationManagerProvider))
            } else {
                val error = LocationNotAvailableException("Cannot obtain location from location manager, gps not enabled")
                Single.error(error)
            }
        }
}
