package lanviria.utils

import com.neovisionaries.i18n.CurrencyCode
import lanviria.models.core.Price
import java.util.Currency
import java.util.Locale

/**
 * getPrice turns an unparsable amount into 0F instead of failing.
 */
object PriceUtils {

    /**
     * Returns a Price model
     *
     * @param amount The amount as String
     * @param currencyCode The [CurrencyCode] of the price
     */
    fun getPrice(amount: String, currencyCode: CurrencyCode): Price = Price.builder()
        .amount(amount.toFloatOrNull() ?: 0F)
        .currency(currencyCode)
        .build()

    /**
     * Returns a Currency instance
     *
     * @param locale The locale to look the currency up for; takes precedence over [currencyCode]
     * @param currencyCode The currency code
     */
    fun getCurrencyInstance(locale: Locale? = null, currencyCode: String? = null): Currency? {
        return try {
            if (locale != null) {
                // Throws for a locale without a supported country (caught below), and may return
                // null for a country with no currency.
                Currency.getInstance(locale)
            } else {
                currencyCode?.let {
                    // Codes that are not ISO 4217 throw IllegalArgumentException, which becomes
                    // null.
                    Currency.getInstance(currencyCode)
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
