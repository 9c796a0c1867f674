/*
 * Serializable price, formatted as a localized currency string with no decimals.
 */
package lanviria.backend.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.neovisionaries.i18n.CurrencyCode

import java.io.Serializable
import java.text.NumberFormat
import java.util.Currency

data class Price(
    @JsonProperty("amount")
    val amount: Float,
    @JsonProperty("currency")
    val currency: CurrencyCode
) : Serializable {
    /**
     * Uses the default locale, and Currency.getInstance throws IllegalArgumentException for codes
     * Java lacks. With zero fraction digits and half-even rounding, 12.5 USD in en_US shows as
     * $12.
     */
    override fun toString(): String {
        val currency = Currency.getInstance(this.currency.toString())
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.maximumFractionDigits = 0
        formatter.currency = currency
        return formatter.format(amount)
    }
}
