/*
 * Closed set of payment inputs: a Stripe card input with billing contact details and an optional
 * Google Pay payload, and a Moip input with CPF and installments.
 */
package app.payment.input

import country.Country
import com.neovisionaries.i18n.CurrencyCode

/**
 * alias and fullName are plain constructor parameters, so the base type exposes only creditCard
 * and paymentMethod, and each subclass redeclares the other two.
 */
sealed class PaymentMethodInput(alias: String, fullName: String, open val creditCard: CreditCard?, open val paymentMethod: PaymentMethod) {
    /**
     * Defaults paymentMethod to CreditCard, and creditCard stays null unless it is given.
     */
    data class StripeCardInput(val country: Country, val currencyCode: CurrencyCode, val city: String? = null, val address: String, val email: String?, val phone: String, val googlePayPayload: String? = null, override val paymentMethod: PaymentMethod = PaymentMethod.CreditCard, val alias: String, val fullName: String, override val creditCard: CreditCard? = null): PaymentMethodInput(alias, fullName, creditCard, paymentMethod)
    data class MoipCardInput(val cpf: String, val installments: Int?, val alias: String, val fullName: String, override val creditCard: CreditCard?, override val paymentMethod: PaymentMethod): PaymentMethodInput(alias, fullName, creditCard, paymentMethod)
}
