/*
 * Collects payment inputs for as long as the calling coroutine runs. It suspends until the flow
 * ends or the coroutine is cancelled. A Moip card input is first copied into the form fields.
 * Every non-null input, Moip or not, is then stored as the view model's selected payment.
 */
package payment.listeners

import app.payment.input.PaymentMethodInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.delivery.payment.view.MoipPaymentFragment

suspend fun collectPaymentState(state: Flow<PaymentMethodInput?>, fragment: MoipPaymentFragment) {
    state.collect {
        selectedPayment ->
        if (selectedPayment != null) {
            val moip = selectedPayment as? PaymentMethodInput.MoipCardInput
            if (moip != null) {
                fragment.binding.editFullName.setText(moip.fullName)
                fragment.binding.txtInputCpf.setText(moip.cpf)
                val creditCard = moip.creditCard
                // Without card data the name and CPF are still filled, but the card number, CVC
                // and expiry keep whatever they held.
                if (creditCard != null) {
                    fragment.binding.viewInputCard.setCardNumber(creditCard.number)
                    fragment.binding.viewInputCard.setCvcCode(creditCard.cvc)
                    val month = creditCard.month
                    val year = creditCard.year
                    fragment.binding.viewInputCard.setExpiryDate(month, year)
                }
            }
            fragment.paymentViewModel.selectedPayment.setValue(selectedPayment)
        }
    }
}
