/*
 * Selects cash on delivery in the wizard view model whenever any view it is attached to is
 * clicked.
 */
package app.delivery.summary

import android.view.View
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class ToggleClickListener(
    private val fragment: CreateDeliverySummaryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.wizardViewModel.selectCashOnDelivery(true)
    }
}
