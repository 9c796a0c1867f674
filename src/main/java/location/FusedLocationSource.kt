/*
 * Gets one fix from the fused client through the provider's shared request, which is low power and
 * limited to one update, and emits it as the Single's value. Callbacks run on the main looper.
 * Updates are removed when a result arrives, when location becomes unavailable, or when the
 * subscriber disposes.
 */
package location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import lanviria.analytics.LocationSource
import lanviria.location.usecase.LocationNotAvailableException
import timber.log.Timber

class FusedLocationSource(private val locationProvider: LocationProvider) : SingleOnSubscribe<Location> {

    override fun subscribe(emitter: SingleEmitter<Location>) {
        val request = locationProvider.locationRequest
        val client = locationProvider.fusedClient

        client.requestLocationUpdates(request, object : LocationCallback() {
            init {
                // This is registered inside the callback's init so that this refers to the
                // callback that was registered. Disposing before a result therefore cancels the
                // pending request.
                emitter.setCancellable { locationProvider.fusedClient.removeLocationUpdates(this) }
            }

            override fun onLocationResult(result: LocationResult) {
                // Removal comes first, so a result is handled once and no later callback reaches
                // an emitter that has already finished.
                locationProvider.fusedClient.removeLocationUpdates(this)

                // When a result holds several fixes, the newest one (last) is used; an empty list
                // gives the IllegalStateException below.
                val location = result.locations.lastOrNull()
                if (location != null) {
                    emitter.onSuccess(location)
                    // Analytics record the fused source only after the value has been emitted.
                    locationProvider.analytics.trackDeviceLocationSuccess(LocationSource.SENSORS_FUSED)
                } else {
                    emitter.onError(IllegalStateException("Null location from fused"))
                }
            }

            override fun onLocationAvailability(result: LocationAvailability) {
                // Fails with LocationNotAvailableException. Updates are removed on this path.
                if (!result.isLocationAvailable) {
                    locationProvider.fusedClient.removeLocationUpdates(this)
                    Timber.w("Location not available")
                    emitter.onError(LocationNotAvailableException("Missing permissions"))
                }
            }
        }, Looper.getMainLooper())
    }
}
