/*
 * Stores the payment details a user entered as Jackson-mapped data classes, with one subtype per
 * provider. The JsonProperty names fix the stored keys, so renaming a Kotlin property does not
 * change the JSON.
 */
package lanviria.delivery.payment.data.local

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import country.Country
import com.neovisionaries.i18n.CurrencyCode

@Keep
sealed class PaymentInputPref {
    /**
     * Only city has a default, so email is nullable but must still be passed.
     */
    @Keep
    data class StripePaymentInputPref(
            @field:JsonProperty("alias")          val alias: String,
            @field:JsonProperty("full_name")      val fullName: String,
            @field:JsonProperty("number")         val number: String,
            @field:JsonProperty("cvc")            val cvc: String,
            @field:JsonProperty("month")          val month: Int,
            @field:JsonProperty("year")           val year: Int,
            @field:JsonProperty("country")        val country: Country,
            @field:JsonProperty("currency_code")  val currencyCode: CurrencyCode,
            @field:JsonProperty("city")           val city: String? = null,
            @field:JsonProperty("address")        val address: String,
            @field:JsonProperty("email")          val email: String?,
            @field:JsonProperty("phone")          val phone: String
    ) : PaymentInputPref()

    /**
     * Unlike the Stripe variant, every card field may be null here, while cpf is required.
     */
    @Keep
    data class MoipPaymentInputPref(
            @field:JsonProperty("alias")          val alias: String,
            @field:JsonProperty("full_name")      val fullName: String,
            @field:JsonProperty("number")         val number: String?,
            @field:JsonProperty("cvc")            val cvc: String?,
            @field:JsonProperty("month")          val month: Int?,
            @field:JsonProperty("year")           val year: Int?,
            @field:JsonProperty("cpf")            val cpf: String
    ) : PaymentInputPref()
}
