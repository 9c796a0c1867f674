/*
 * Contract for a payment processor: prepare sets it up for a delivery estimate, and pay reports
 * the outcome.
 */
package payment.stripe

import app.payment.input.PaymentMethodInput
import delivery.DeliveryEstimation

interface PaymentProvider {
    suspend fun prepare(deliveryEstimation: DeliveryEstimation)
    suspend fun pay(deliveryEstimation: DeliveryEstimation,paymentMethodInput: PaymentMethodInput?) : PaymentResult
}
