package app.location.picker

import lanviria.extensions.isNetworkException
import lanviria.extensions.isResolvableApiException

class DeviceLocationErrorFunction(private val viewModel: LocationPickerViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Observers get the cause, which may be null; resolvable API and network errors go
        // unreported.
        viewModel.errorLiveData.postValue(error.cause)
        if (!error.isResolvableApiException() && !error.isNetworkException) viewModel.errorReporter.reportException("ErrorReporter", error)
    }
}
