/*
 * Re-enables the summary fragment's payment buttons on every LiveData change, whatever value is
 * emitted.
 */
package app.delivery.summary

import androidx.lifecycle.Observer
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class DeliverySummaryObserver<T>(
    private val fragment: CreateDeliverySummaryFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        fragment.setPaymentButtonsEnabled(true)
    }
}
