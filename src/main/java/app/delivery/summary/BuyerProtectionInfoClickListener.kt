/*
 * Starts BuyerProtectionActivity from the summary fragment's context on every click;
 * requireContext throws if the fragment is not attached.
 */
package app.delivery.summary

import android.view.View
import lanviria.delivery.create.summary.view.BuyerProtectionActivity
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class BuyerProtectionInfoClickListener(
        private val fragment: CreateDeliverySummaryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        BuyerProtectionActivity.start(fragment.requireContext())
    }
}
