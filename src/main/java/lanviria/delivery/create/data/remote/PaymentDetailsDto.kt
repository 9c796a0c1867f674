/*
 * Models payment details written as JSON through a sealed hierarchy with two nested variants, a
 * Moip one carrying card, holder and tax data, and a cash-on-delivery one. Either variant can be
 * passed where PaymentDetailsDto is expected. Defaults supply the provider, the currency and the
 * cash method code, so callers pass only the values that vary.
 */
package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.delivery.create.payment.data.remote.PaymentMethodDto

sealed class PaymentDetailsDto {

    /**
     * Only paymentMethod, email and taxDocumentNumber lack defaults, so these three must be given
     * when building an instance.
     */
    data class MoipPaymentDetailsDto(
        @field:JsonProperty("payment_provider")
        val paymentProvider: String = "MOIP",

        @field:JsonProperty("payment_method")
        val paymentMethod: String,

        @field:JsonProperty("currency")
        val currency: String = "BRL",

        @field:JsonProperty("card_hash")
        val cardHash: String? = null,

        @field:JsonProperty("full_name")
        val fullName: String? = null,

        @field:JsonProperty("email")
        val email: String,

        @field:JsonProperty("installments")
        val installMents: Int? = null,

        @field:JsonProperty("tax_document_type")
        val taxDocumentType: String? = null,

        @field:JsonProperty("tax_document_number")
        val taxDocumentNumber: String,

        @field:JsonProperty("card_holder")
        val cardHolder: CardHolderDto? = null

    ) : PaymentDetailsDto()

    data class CashOnDelivery(
        @field:JsonProperty("payment_method")
        val paymentMethod: String = PaymentMethodDto.CASH.code
    ) : PaymentDetailsDto()
}
