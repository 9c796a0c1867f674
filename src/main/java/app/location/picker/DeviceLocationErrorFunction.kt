package app.location.picker

import lanviria.extensions.isNetworkException
import lanviria.extensions.isResolvableApiException

class DeviceLocationErrorFunction(private val viewModel: LocationPickerViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Observers get the cause, or the error itself when it has none; resolvable API and
        // network errors go unreported.
        viewModel.errorLiveData.postValue(error.cause ?: error)
        if (!error.isResolvableApiException() && !error.isNetworkException) viewModel.errorReporter.reportException("ErrorReporter", error)
    }
}
