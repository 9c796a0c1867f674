package tracking

/**
 * The payment method names that the payment analytics events carry.
 */
enum class PaymentMethodAnalytics {
    CreditCard,
    Boleto,
    COD
}
