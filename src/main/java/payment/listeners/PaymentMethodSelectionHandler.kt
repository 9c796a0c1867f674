/*
 * Switches the fragment's layout for the chosen payment method: credit card shows the card form,
 * and cash shows the place-order layout.
 */
package payment.listeners

import app.payment.input.PaymentMethod
import lanviria.delivery.payment.view.StripePaymentFragment

internal class PaymentMethodSelectionHandler(val fragment: StripePaymentFragment) :
    (PaymentMethod) -> Unit {

    override fun invoke(newPaymentMethod: PaymentMethod) {
        when (newPaymentMethod) {
            PaymentMethod.CreditCard -> {
                fragment.showCreditCardLayout()
            }
            PaymentMethod.Boleto -> {
                // Boleto has no layout here; error throws IllegalStateException with this message.
                error("Boleto selected on a Stripe Fragment")
            }
            PaymentMethod.Cash -> {
                fragment.showPlaceOrderLayout()
            }
        }
    }
}
