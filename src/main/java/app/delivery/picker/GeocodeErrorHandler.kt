/*
 * Signals a geocoding failure to the view model and logs every error except
 * InvalidLocationException.
 */
package app.delivery.picker

import logging.Logger2
import lanviria.extensions.postUnit
import lanviria.location.InvalidLocationException

class GeocodeErrorHandler internal constructor(
        private val viewModel: PositionPickerViewModel
) : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {
        // The signal is posted for every throwable, whether or not it is logged.
        viewModel.geocodeError.postUnit()
        if (throwable !is InvalidLocationException) {
            Logger2.logError(throwable)
        }
    }

}
