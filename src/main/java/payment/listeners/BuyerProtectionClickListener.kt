/*
 * Opens the buyer protection screen on click; requireContext throws if the fragment is not
 * attached to a context.
 */
package payment.listeners

import android.view.View
import lanviria.delivery.create.summary.view.BuyerProtectionActivity
import lanviria.delivery.payment.view.StripePaymentFragment

internal class BuyerProtectionClickListener(val fragment: StripePaymentFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        BuyerProtectionActivity.start(fragment.requireContext())
    }
}
