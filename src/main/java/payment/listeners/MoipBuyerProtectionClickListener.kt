/*
 * Opens the buyer protection screen on click using the fragment's context. requireContext throws
 * if the fragment is no longer attached.
 */
package payment.listeners

import android.view.View
import lanviria.delivery.create.summary.view.BuyerProtectionActivity
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipBuyerProtectionClickListener constructor(private val fragment: MoipPaymentFragment) : View.OnClickListener {
    open override fun onClick(v: View) {
        BuyerProtectionActivity.start(fragment.requireContext())
    }
}
