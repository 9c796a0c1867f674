package lanviria.delivery.create.summary.view

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapts the fragment's onConnectionChanged; p1 is true when a connection is available.
 */
class ConnectionChangedAdapter(fragment: CreateDeliverySummaryFragment) : FunctionReferenceImpl(1, fragment, CreateDeliverySummaryFragment::class.java, "onConnectionChanged", "onConnectionChanged(Z)V", 0), Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        val fragment = this.receiver as CreateDeliverySummaryFragment
        // The offline snackbar is visible only while there is no connection
        if (!p1) {
            fragment.offlineSnackbar.show()
        } else {
            fragment.offlineSnackbar.dismiss()
        }
        // Re-renders after every connectivity change, whether the snackbar was shown or dismissed.
        fragment.render(fragment.currentState())
    }
}
