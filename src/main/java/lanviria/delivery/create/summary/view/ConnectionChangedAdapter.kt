package lanviria.delivery.create.summary.view

import kotlin.jvm.functions.Function1

/**
 * Shows or hides the fragment's offline snackbar; connected is true when a connection is available.
 */
class ConnectionChangedAdapter(private val fragment: CreateDeliverySummaryFragment) : Function1<Boolean, Unit> {

    override fun invoke(connected: Boolean) {
        // The offline snackbar is visible only while there is no connection
        if (!connected) {
            fragment.noInternetSnackbar.show()
        } else {
            fragment.noInternetSnackbar.dismiss()
        }
        // Re-renders after every connectivity change, whether the snackbar was shown or dismissed.
        fragment.setPaymentButtonsEnabled(fragment.isAtBottom())
    }
}
