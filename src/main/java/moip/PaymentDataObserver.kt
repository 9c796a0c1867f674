package moip

import androidx.lifecycle.Observer
import app.payment.input.PaymentMethodInput
import lanviria.delivery.payment.view.MoipPaymentFragment

/**
 * Hands the wizard's payment data on to the payment step's form.
 */
class PaymentDataObserver(private val fragment: MoipPaymentFragment) : Observer<PaymentMethodInput> {
    override fun onChanged(value: PaymentMethodInput) {
        fragment.viewModel.update(value)
    }
}
