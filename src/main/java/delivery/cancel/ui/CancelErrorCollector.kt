/*
 * Collects the error flow and skips null values. For a network exception it clears loading and
 * shows the network error dialog. It rethrows any other throwable, which ends the collection and
 * passes the exception to the caller of collect.
 */
package delivery.cancel.ui

import app.view.util.NetworkErrorDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity
import lanviria.extensions.isNetworkException

class CancelErrorCollector(val flow: Flow<Throwable?>, val activity: CancelDeliveryActivity) {

  suspend fun collect() {
    flow.collect {
      if (it != null) {
        with(activity) {
          // Only network errors are shown here; anything else is rethrown.
          if (isNetworkException(it)) {
            setLoading(false)
            NetworkErrorDialog.createNetworkErrorDialog(this).show()
          } else {
            throw it
          }
        }
      }
    }
  }
}
