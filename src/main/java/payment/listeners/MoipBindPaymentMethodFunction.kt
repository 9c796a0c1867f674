/*
 * Switches the Moip form between the credit-card and boleto layouts when the chosen payment method
 * changes. The two branches show and hide the same four views in opposite ways and swap the
 * full-name hint. Cash changes nothing.
 */
package payment.listeners

import android.view.View
import app.payment.input.PaymentMethod
import com.mypopsy.android.R
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipBindPaymentMethodFunction constructor(private val receiver: MoipPaymentFragment) : Function1<PaymentMethod, Unit> {
    open override fun invoke(paymentMethod: PaymentMethod) {
        when (paymentMethod) {
            // Card mode shows the card input and installment container, hides the boleto texts and
            // uses the placeholder hint for the name.
            PaymentMethod.CreditCard -> {
                receiver.binding.viewInputCard.setVisibility(View.VISIBLE)
                receiver.binding.txtHintBoleto.setVisibility(View.GONE)
                receiver.binding.txtLabelBoleto.setVisibility(View.GONE)
                receiver.binding.containerCreditCardPayment.setVisibility(View.VISIBLE)
                receiver.binding.editFullName.setHint(receiver.getString(R.string.placeholder_full_name))
                // Every switch to card resets the installment choice to pay in full.
                receiver.binding.radioInstallmentsFullPrice.setChecked(true)
            }
            // The boleto branch leaves the installment radios untouched, so a later switch back to
            // card resets them to full price in the branch above.
            PaymentMethod.Boleto -> {
                receiver.binding.viewInputCard.setVisibility(View.GONE)
                receiver.binding.txtHintBoleto.setVisibility(View.VISIBLE)
                receiver.binding.txtLabelBoleto.setVisibility(View.VISIBLE)
                receiver.binding.containerCreditCardPayment.setVisibility(View.GONE)
                receiver.binding.editFullName.setHint(receiver.getString(R.string.label_full_name))
            }
            // Moip takes no cash on delivery.
            PaymentMethod.Cash -> Unit
        }
    }
}
