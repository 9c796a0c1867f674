/*
 * Lists the payment providers, each built with a string key.
 */
package payment

enum class PaymentProvider(value: String) {
    Moip("payment_provider_moip"),
    Stripe("payment_provider_stripe")
}
