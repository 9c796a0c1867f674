/*
 * Gets one GPS fix from the platform LocationManager on the main looper and emits it. A null
 * manager fails at once.
 */
package location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import lanviria.location.usecase.LocationNotAvailableException

class LocationManagerSource(private val locationManagerProvider: LocationManagerProvider) : SingleOnSubscribe<Location> {

    @SuppressWarnings("MissingPermission")
    override fun subscribe(emitter: SingleEmitter<Location>) {
        // When the manager is null, the error is emitted and no listener is created or registered.
        if (locationManagerProvider.locationManager == null) {
            emitter.onError(LocationNotAvailableException("Null location manager"))
        } else {
            // Only onLocationChanged reaches the emitter. Status and provider on/off changes are
            // ignored, so turning GPS off mid-request does not end the Single.
            val listener = object : LocationListener {
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

                    }

                    override fun onProviderEnabled(provider: String) {
                    }

                    override fun onProviderDisabled(provider: String) {
                    }

                    override fun onLocationChanged(location: Location) {
                        emitter.onSuccess(location)
                    }
                }
            // The safe call skips the request if the manager is null on this second read.
            locationManagerProvider.locationManager
                ?.requestSingleUpdate(LocationManager.GPS_PROVIDER, listener, Looper.getMainLooper())
            // The cancellable is set after the request is made, and disposal removes the listener.
            emitter.setCancellable { locationManagerProvider.locationManager?.removeUpdates(listener) }
        }
    }
}
