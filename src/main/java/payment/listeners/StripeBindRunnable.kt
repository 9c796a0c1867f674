/*
 * Posts StripeScrollPaddingRunnable to the scroll view's message queue, so it runs later instead
 * of inside this call.
 */
package payment.listeners

import lanviria.delivery.payment.view.StripePaymentFragment

open class StripeBindRunnable constructor(private val fragment: StripePaymentFragment) : Runnable {
    open override fun run() {
        fragment.binding.scroll.post(StripeScrollPaddingRunnable(fragment))
    }
}
