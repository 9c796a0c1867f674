/*
 * Immutable value holding the card number, CVC and expiry month and year.
 */
package app.payment.input

data class CreditCard(
    val number: String,
    val cvc: String,
    val month: Int,
    val year: Int
)
