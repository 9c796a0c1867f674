/*
 * Handles a tap on the Google Pay button by calling cleanUp on the wizard view model.
 */
package app.delivery.summary

import android.view.View
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class GooglePayClickListener(
        private val fragment: CreateDeliverySummaryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.wizardViewModel.cleanUp()
    }
}
