/*
 * Error handler that posts a Unit to the view model's loadingSignal, then reports the error unless
 * it is an InvalidLocationException.
 */
package app.location.picker

import lanviria.extensions.postUnit
import lanviria.location.InvalidLocationException

class GeocodeErrorFunction(private val viewModel: LocationPickerViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.loadingSignal.postUnit()
        if (error !is InvalidLocationException) viewModel.errorReporter.reportException("ErrorReporter", error)
    }
}
