/*
 * Emits the fused client's cached last location when its task completes. A successful task with no
 * location fails with LocationNotAvailableException, and a failed task fails with its own
 * exception.
 */
package location

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import lanviria.analytics.LocationSource
import lanviria.location.usecase.LocationNotAvailableException

class LastLocationSource(private val locationProvider: LocationProvider) : SingleOnSubscribe<Location> {

    override fun subscribe(emitter: SingleEmitter<Location>) {
        locationProvider.fusedClient.lastLocation.addOnCompleteListener(object : OnCompleteListener<Location> {
            override fun onComplete(task: Task<Location>) {
                // A location is read only from a successful task, so on the failure branch it is
                // always null.
                val location = if (task.isSuccessful) task.result else null
                if (task.isSuccessful) {
                    if (location != null) {
                        emitter.onSuccess(location)
                        // Success is recorded under its own source, SENSORS_FUSED_LAST_LOCATION,
                        // so it is kept apart from live fused fixes.
                        locationProvider.analytics.trackDeviceLocationSuccess(LocationSource.SENSORS_FUSED_LAST_LOCATION)
                    } else {
                        emitter.onError(LocationNotAvailableException("Last location null"))
                    }
                } else {
                    // When a failed task carries no exception, the message is the text of that
                    // null location.
                    emitter.onError(task.exception ?: IllegalStateException(location.toString()))
                }
            }
        })
    }
}
