package moip

import app.payment.input.PaymentMethodInput
import lanviria.delivery.payment.view.MoipPaymentFragment

/**
 * Hands the wizard's payment data on to the payment step's form.
 */
class PaymentDataObserver(private val fragment: MoipPaymentFragment) : (PaymentMethodInput) -> Unit {
    override fun invoke(input: PaymentMethodInput) {
        fragment.viewModel.update(input)
    }
}
