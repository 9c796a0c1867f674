/*
 * Launches three collectors in the scope that mirror the Stripe view model's non-null state into
 * the fragment's views. Each runs until the scope is cancelled, so calling start twice duplicates
 * every update. Incoming card input fills the card widget before it is copied into the payment
 * view model.
 */
package payment.listeners

import android.view.View
import com.mypopsy.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lanviria.delivery.payment.view.StripePaymentFragment

internal class ObserverSetupCoroutine(private val scope: CoroutineScope, private val fragment: StripePaymentFragment) {

    fun start() {

        scope.launch {

            fragment.stripeViewModel.paymentInputState.filterNotNull().collect { input ->

                input.creditCard?.run {
                    // Only a non-null credit card is copied into the widget; otherwise the widget
                    // keeps its current contents.
                    fragment.binding.cardInputWidget.run {
                        setCardNumber(number)
                        setCvcCode(cvc)
                        setExpiryDate(month, year)
                    }
                }

                fragment.paymentViewModel.updateInput(input)
            }
        }

        scope.launch {

            fragment.stripeViewModel.codPriceState.filterNotNull().collect { totalAmount ->

                val fee = fragment.getString(R.string.hint_cash_on_delivery_fee, totalAmount.toString())

                fragment.binding.txtCashDeliveryFee.text = fee
                // The fee is only shown while no credit card offer is present
                val showFee = fragment.stripeViewModel.discountPriceState.value == null
                fragment.binding.txtCashDeliveryFee.visibility = if (showFee) View.VISIBLE else View.GONE
            }
        }

        scope.launch {

            fragment.stripeViewModel.discountPriceState.filterNotNull().collect { totalAmount ->

                val offer = fragment.getString(R.string.txt_credit_card_offer, totalAmount.toString())

                fragment.binding.txtCashDeliveryFee.visibility = View.GONE
                fragment.binding.txtCreditCardOffer.text = offer
                fragment.binding.txtCreditCardOffer.visibility = View.VISIBLE
            }
        }
    }
}
