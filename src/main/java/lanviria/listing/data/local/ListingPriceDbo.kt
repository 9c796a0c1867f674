/*
 * Amount and ISO 4217 currency, stored as price_ columns of listings.
 */
package lanviria.listing.data.local

import com.neovisionaries.i18n.CurrencyCode

data class ListingPriceDbo(
    var amount: Float,
    var currency: CurrencyCode
)
