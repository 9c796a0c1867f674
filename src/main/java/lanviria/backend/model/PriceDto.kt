/*
 * Same fields and formatting as Price, but not Serializable.
 */
package lanviria.backend.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.neovisionaries.i18n.CurrencyCode

import java.text.NumberFormat
import java.util.Currency

data class PriceDto(
    @JsonProperty("amount")
    val amount: Float,
    @JsonProperty("currency")
    val currency: CurrencyCode
) {
    /**
     * Formats with the default locale and no fraction digits, so 1234.6 USD in en_US becomes
     * $1,235; an unknown code makes Currency.getInstance throw.
     */
    override fun toString(): String {
        val currency = Currency.getInstance(this.currency.toString())
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.maximumFractionDigits = 0
        formatter.currency = currency
        return formatter.format(amount)
    }
}
