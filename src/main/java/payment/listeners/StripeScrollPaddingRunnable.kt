/*
 * Pads the bottom of the fragment's scroll view by the button container's current height; skipped
 * unless the fragment is added, so detached views are left alone.
 */
package payment.listeners

import lanviria.delivery.payment.view.StripePaymentFragment

class StripeScrollPaddingRunnable(private val fragment: StripePaymentFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            fragment.binding.scroll.setPadding(
                fragment.binding.scroll.paddingStart,
                fragment.binding.scroll.paddingTop,
                fragment.binding.scroll.paddingRight,
                fragment.binding.containerButtons.height
            )
        }
    }
}
