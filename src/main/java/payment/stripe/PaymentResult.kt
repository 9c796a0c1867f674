/*
 * Outcome of a payment: Success keeps the input and optional method id, Failure an optional cause.
 */
package payment.stripe

import app.payment.input.PaymentMethodInput

sealed class PaymentResult{
    data class Success(val input: PaymentMethodInput,val paymentMethodId:String?):PaymentResult()
    data class Failure(val error:Throwable?):PaymentResult()
}
