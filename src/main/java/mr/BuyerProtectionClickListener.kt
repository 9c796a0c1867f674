/*
 * Opens the buyer protection screen using the fragment's context, which requires the fragment to
 * be attached.
 */
package mr

import android.view.View
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment
import lanviria.delivery.create.summary.view.BuyerProtectionActivity

class BuyerProtectionClickListener(
  private val fragment: ConfirmDeliverySummaryFragment
) : View.OnClickListener {

  override fun onClick(view: View) {
    BuyerProtectionActivity.start(fragment.requireContext())
  }

}
