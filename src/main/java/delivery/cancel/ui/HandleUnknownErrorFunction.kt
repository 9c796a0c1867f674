/*
 * Puts the error into the view model's error flow, where collectors see it, and sends it to the
 * app's error reporter.
 */
package delivery.cancel.ui

import lanviria.app.LanviriaApp

class HandleUnknownErrorFunction(val viewModel: CancelDeliveryViewModel) :
    Function1<Throwable, Unit> {

  override fun invoke(error: Throwable) {
    viewModel.mutableError.value = error
    LanviriaApp.component.errorReporter.reportException("ErrorReporter", error)
  }
}
