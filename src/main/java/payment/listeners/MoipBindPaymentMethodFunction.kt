package payment.listeners

import android.view.View
import app.payment.input.PaymentMethod
import com.mypopsy.android.R
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipBindPaymentMethodFunction constructor(private val receiver: MoipPaymentFragment) : Function1<PaymentMethod, Unit> {
    open override fun invoke(paymentMethod: PaymentMethod) {
        when (paymentMethod) {
            // Card mode shows the card input and container and hides the boleto texts.
            PaymentMethod.CreditCard -> {
                val viewInputCard = receiver.binding.viewInputCard
                viewInputCard.setVisibility(View.VISIBLE)
                receiver.binding.txtHintBoleto.setVisibility(View.GONE)
                receiver.binding.txtLabelBoleto.setVisibility(View.GONE)
                val containerCreditCardPayment = receiver.binding.containerCreditCardPayment
                containerCreditCardPayment.setVisibility(View.VISIBLE)
                val hint = receiver.binding.editFullName
                hint.setHint(receiver.getString(R.string.placeholder_full_name))
                val radioInstallmentsFullPrice = receiver.binding.radioInstallmentsFullPrice
                // Entering card mode always resets the choice to full price.
                radioInstallmentsFullPrice.setChecked(true)
            }
            // Boleto mode leaves the installment radios untouched, only hiding their container.
            PaymentMethod.Boleto -> {
                val viewInputCard = receiver.binding.viewInputCard
                viewInputCard.setVisibility(View.GONE)
                receiver.binding.txtHintBoleto.setVisibility(View.VISIBLE)
                receiver.binding.txtLabelBoleto.setVisibility(View.VISIBLE)
                val containerCreditCardPayment = receiver.binding.containerCreditCardPayment
                containerCreditCardPayment.setVisibility(View.GONE)
                val hint = receiver.binding.editFullName
                // The name hint differs per mode, so switching modes must reset it.
                hint.setHint(receiver.getString(R.string.label_full_name))
            }
            // Moip takes no cash on delivery.
            PaymentMethod.Cash -> Unit
        }
    }
}
