/*
 * Holds one stored cart row: listing key, title, image string, time added and price.
 */
package app.cart

import java.util.Date
import lanviria.listing.data.local.ListingPriceDbo

data class CartListingDbo(
        val listingKey: String,
        val title: String,
        val image: String,
        val addedToCart: Date,
        val price: ListingPriceDbo
)
