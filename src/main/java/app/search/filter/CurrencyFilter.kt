/*
 * Filter holding a single currency code, with no icon or title set.
 */
package app.search.filter

import com.neovisionaries.i18n.CurrencyCode

data class CurrencyFilter(val currency: CurrencyCode) : Filter()
