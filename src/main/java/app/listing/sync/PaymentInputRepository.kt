/*
 * Suspending contract to save one PaymentMethodInput and fetch one back, possibly null.
 */
package app.listing.sync

import app.payment.input.PaymentMethodInput

interface PaymentInputRepository {

    suspend fun savePaymentInput(paymentInput: PaymentMethodInput)
    suspend fun fetchPaymentInput(): PaymentMethodInput?
}
