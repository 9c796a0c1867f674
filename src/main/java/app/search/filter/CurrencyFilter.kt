package app.search.filter

import geo.CurrencyCode

/**
 * Passes no title or icon, so getLabel returns null.
 */
data class CurrencyFilter(val currency: CurrencyCode) : Filter()
