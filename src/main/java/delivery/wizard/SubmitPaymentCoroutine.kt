/*
 * Charges the last estimate with the selected payment, then either starts delivery submission or
 * routes the failure.
 */
package delivery.wizard

import androidx.lifecycle.viewModelScope
import app.delivery.submit.SubmitDeliveryAction
import kotlinx.coroutines.launch
import logging.Logger
import payment.stripe.PaymentResult
import lanviria.delivery.payment.gateway.PaymentGateway
import lanviria.extensions.postUnit
import lanviria.extensions.requireValue
import lanviria.util.RareButExpectedException

internal suspend fun CreateDeliveryWizardViewModel.submitPayment() {

    // checkNotNull throws IllegalStateException if no estimate exists yet.
    val paymentResult = paymentGateway.pay(checkNotNull(lastEstimate), selectedPayment.requireValue())
    when (paymentResult) {
        is PaymentResult.Success -> {
            // Stored first so the result is on the view model before the submission coroutine
            // starts.
            this.paymentResult = paymentResult
            viewModelScope.launch { SubmitDeliveryAction(this@submitPayment).submit() }
        }
        is PaymentResult.Failure -> {
            // An invalid payment navigates away and is logged as a rare but expected failure
            // instead of going to general error handling.
            if (paymentResult.error is PaymentGateway.InvalidPaymentException) {
                navigateEvent.postUnit()
                Logger.log(RareButExpectedException(cause = paymentResult.error))
            } else {
                handleError(paymentResult.error)
            }
        }
    }
}
