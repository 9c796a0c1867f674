/*
 * Formats amounts as currency strings with the default locale's currency format, and hides
 * fractions for whole amounts. formatPrice and both top-level functions delegate to
 * formatCurrency.
 */
package currency

import java.text.NumberFormat
import java.util.Currency
import lanviria.backend.model.Price

object CurrencyFormatter {

    @JvmStatic
    fun formatCurrency(
        currencyAmount: Float,
        currencyCode: String
    ): String {
        // For 12.0 the remainder is 0, so fraction digits are capped at 0. For 12.5 the formatter
        // keeps its default digits.
        val showDecimals = currencyAmount % 1 != 0f
        return with(NumberFormat.getCurrencyInstance()) {
            // Currency.getInstance throws IllegalArgumentException for an unknown code.
            val instance = Currency.getInstance(currencyCode)
            if (!showDecimals) maximumFractionDigits = 0
            currency =
                instance
            return@with format(currencyAmount)
        }
    }

    @JvmStatic
    fun formatPrice(price: Price): String {
        return formatCurrency(price.amount, price.currency.toString())
    }
}

fun formatCurrency(currencyAmount: Float, currencyCode: String): String =
    CurrencyFormatter.formatCurrency(currencyAmount, currencyCode)

@JvmName("formatAmountCurrency")
fun Float.formatCurrency(currencyCode: String): String =
    CurrencyFormatter.formatCurrency(this, currencyCode)
