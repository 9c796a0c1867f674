/*
 * Opens the buyer protection screen on each click by starting BuyerProtectionActivity from the
 * summary fragment's context.
 */
package app.delivery.summary

import android.view.View
import lanviria.delivery.create.summary.view.BuyerProtectionActivity
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class BuyerProtectionClickListener(
        private val fragment: CreateDeliverySummaryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        BuyerProtectionActivity.start(fragment.requireContext())
    }
}
