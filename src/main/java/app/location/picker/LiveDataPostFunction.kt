/*
 * Function that posts each LocationPickerResult to the wrapped LiveData, and postValue allows
 * calls off the main thread.
 */
package app.location.picker

import androidx.lifecycle.MutableLiveData

class LiveDataPostFunction(private val data: MutableLiveData<LocationPickerResult>) : (LocationPickerResult) -> Unit {

    override fun invoke(result: LocationPickerResult) {
        data.postValue(result)
    }
}
