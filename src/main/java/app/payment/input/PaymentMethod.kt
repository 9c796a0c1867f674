package app.payment.input

/**
 * The payment method under the name most callers use; the enum is PaymentMethod2.
 */
typealias PaymentMethod = PaymentMethod2
