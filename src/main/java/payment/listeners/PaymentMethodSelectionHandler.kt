package payment.listeners

import lanviria.delivery.create.payment.data.PaymentMethod
import lanviria.delivery.payment.view.StripePaymentFragment

internal class PaymentMethodSelectionHandler(val fragment: StripePaymentFragment) :
    (PaymentMethod) -> Unit {

    override fun invoke(newPaymentMethod: PaymentMethod) {
        when (newPaymentMethod) {
            PaymentMethod.CREDIT_CARD -> {
                fragment.showCreditCardLayout()
            }
            PaymentMethod.BOLETO -> {
                // error() throws IllegalStateException. This screen handles only the card and
                // place-order layouts.
                error("Boleto selected on a Stripe Fragment")
            }
            PaymentMethod.PLACE_ORDER -> {
                fragment.showPlaceOrderLayout()
            }
        }
    }
}
