/*
 * Shows or hides the Google Pay button from a Boolean and, on each call, replaces its click
 * listener with one that receives the same flag.
 */
package payment.listeners

import android.view.View
import lanviria.delivery.payment.view.StripePaymentFragment

internal class GooglePayButtonVisibility(private val fragment: StripePaymentFragment) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        fragment.binding.btnPayWithGooglePay.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            setOnClickListener(StripeDetailsClickListener(fragment, isVisible))
        }
    }
}
