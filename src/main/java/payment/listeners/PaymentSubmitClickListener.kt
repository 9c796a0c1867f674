/*
 * On click, checks the Moip payment form and, if it is valid, builds a MoipCardInput that it saves
 * to the shared view model and submits to the payment view model. For credit card, the card widget
 * must first validate all its fields. For every method, the cardholder name must reach the
 * fragment's minimum length and the CPF field must report a valid id. A name that is too short
 * sets an error on the name field and stops submission. Installments come from the spinner
 * position and the radio state, and card details are read only for credit card.
 */
package payment.listeners

import android.view.View
import app.payment.input.CreditCard
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput.MoipCardInput
import com.mypopsy.android.R
import lanviria.delivery.payment.view.MoipPaymentFragment
import lanviria.extensions.requireValue

class PaymentSubmitClickListener(
    private val fragment: MoipPaymentFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val paymentMethod = fragment.paymentViewModel.getPaymentMethod().requireValue()
        val valid = if (paymentMethod == PaymentMethod.CreditCard) {
            if (fragment.binding.cardInputWidget.validateAllFields()) {
                if ((fragment.binding.editFullName.text?.length ?: 0) < fragment.cardHolderMinLength.value) {
                    fragment.binding.editFullName.error =
                        fragment.getString(R.string.error_cardholder_length)
                    false
                } else {
                    fragment.binding.txtInputCpf.isValidId()
                }
            } else {
                false
            }
        } else {
            if ((fragment.binding.editFullName.text?.length ?: 0) < fragment.cardHolderMinLength.value) {
                fragment.binding.editFullName.error =
                    fragment.getString(R.string.error_cardholder_length)
                false
            } else {
                fragment.binding.txtInputCpf.isValidId()
            }
        }
        if (valid) {
            val installments = fragment.binding.spinnerInstallmentsDifferentPayments.selectedItemPosition
            // True for Boleto or when the full-price radio is checked; either case suppresses
            // installments below.
            val isBannerPayment = fragment.paymentViewModel.getPaymentMethod().value ==
                PaymentMethod.Boleto
                || fragment.binding.radioInstallmentsFullPrice.isChecked
            // Spinner position 0 or a Boleto/full-price choice gives null; otherwise the
            // zero-based position is shifted by one, so position 2 sends 3 installments.
            val installmentNumber = if (installments == 0 || isBannerPayment) {
                null
            } else {
                installments + 1
            }
            val cardHolder = fragment.binding.editFullName.text?.toString()
            val creditCard = if (fragment.paymentViewModel.getPaymentMethod()
                    .requireValue() == PaymentMethod.CreditCard
            ) {
                // A null card from the widget leaves creditCard null, while a card whose number,
                // cvc, month or year is null throws through checkNotNull.
                fragment.binding.cardInputWidget.card?.let { card ->
                    CreditCard(
                        number = checkNotNull(card.number),
                        cvc = checkNotNull(card.cvc),
                        month = checkNotNull(card.expMonth),
                        year = checkNotNull(card.expYear)
                    )
                }
            } else {
                null
            }
            val input = MoipCardInput(
                paymentMethod = fragment.paymentViewModel.getPaymentMethod().requireValue(),
                fullName = checkNotNull(cardHolder),
                cpf = fragment.binding.txtInputCpf.getNumbersAsText(),
                installments = installmentNumber,
                creditCard = creditCard,
                alias = "DEFAULT",
            )
            // Saved to the shared view model before the payment view model's submit runs.
            fragment.sharedViewModel.savePaymentInput(input)
            fragment.paymentViewModel.submit(input)
        }
    }
}
