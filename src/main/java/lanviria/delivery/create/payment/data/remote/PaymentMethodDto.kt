/*
 * Lists payment methods, each paired with a wire code. Only BOLETO's code differs from its name.
 */
package lanviria.delivery.create.payment.data.remote

enum class PaymentMethodDto(val code: String) {
  ALREADY_PAID("ALREADY_PAID"),
  CREDIT_CARD("CREDIT_CARD"),
  BOLETO("BANK_SLIP"),
  CASH("CASH"),
}
