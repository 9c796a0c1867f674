/*
 * Observes errors and hands each one unchanged to the picker fragment's location error handling.
 */
package app.location.picker

import androidx.lifecycle.Observer
import lanviria.location.view.picker.LocationPickerFragment

internal class ErrorObserver(private val fragment: LocationPickerFragment) : Observer<Throwable> {
    override fun onChanged(error: Throwable) {
        fragment.handleLocationError(error)
    }
}
