/*
 * Checks the device location settings against the shared location request and emits whether GPS or
 * network location is usable. In LocationProvider this is the first step, and its Boolean is
 * passed to FusedLocationSingleFactory.
 */
package location

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import lanviria.analytics.LocationSource
import lanviria.util.NoNetworException

class LocationSettingsSource(private val locationProvider: LocationProvider) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val request = LocationSettingsRequest.Builder()
                .addLocationRequest(locationProvider.locationRequest)
                .build()
        val client = LocationServices.getSettingsClient(locationProvider.context)

        client.checkLocationSettings(request).addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
            override fun onComplete(task: Task<LocationSettingsResponse>) =
                if (task.isSuccessful) {
                    val state = task.result?.locationSettingsStates
                    // Null states or no usable source still complete with false, not an error, so
                    // the chain goes on to the fused request. For example, with GPS off and
                    // network on, the result is true.
                    val success = state != null && (state.isGpsUsable || state.isNetworkLocationUsable)

                    // This is recorded for every successful settings task, including one that
                    // emits false.
                    locationProvider.analytics.trackDeviceLocationSuccess(LocationSource.SENSORS_LOCATION_MANAGER)
                    emitter.onSuccess(success)
                } else {
                    val error = task.exception
                    // SETTINGS_CHANGE_UNAVAILABLE is wrapped as NoNetworException. Other failures pass through as
                    // they are, or become a RuntimeException when the task carries none.
                    val final = if (error is ApiException && error.statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                        // The ApiException is kept as the cause inside the wrapper.
                        NoNetworException(error)
                    } else {
                        error ?: RuntimeException("Unknown error")
                    }

                    emitter.onError(final)
                }
        })
    }
}
