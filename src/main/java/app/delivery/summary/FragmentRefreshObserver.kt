/*
 * On any observed change, ignoring the value, enables the payment buttons only when the fragment
 * reports it is at the bottom.
 */
package app.delivery.summary

import androidx.lifecycle.Observer
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class FragmentRefreshObserver(private val fragment: CreateDeliverySummaryFragment) :
        Observer<Any?> {
    override fun onChanged(data: Any?) {
        fragment.setPaymentButtonsEnabled(fragment.isAtBottom())
    }
}
