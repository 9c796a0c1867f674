/*
 * Lists the three payment methods a PaymentMethodInput can carry.
 */
package app.payment.input

enum class PaymentMethod {
    CreditCard,
    Boleto,
    Cash,
}
