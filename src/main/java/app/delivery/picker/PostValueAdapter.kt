/*
 * Forwards each picked location result into the given LiveData with postValue, so it can be called
 * from any thread.
 */
package app.delivery.picker

import androidx.lifecycle.MutableLiveData
import app.location.picker.LocationPickerResult

class PostValueAdapter(
        private val data: MutableLiveData<LocationPickerResult>
) : (LocationPickerResult) -> Unit {

    override operator fun invoke(t: LocationPickerResult) {
        data.postValue(t)
    }

}
