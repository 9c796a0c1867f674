/*
 * Forwards a click on the summary action to the wizard view model's onSummaryAction, whichever
 * view was clicked.
 */
package app.delivery.summary

import android.view.View
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class SummaryActionClickListener(
    private val fragment: CreateDeliverySummaryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.wizardViewModel.onSummaryAction()
    }
}
