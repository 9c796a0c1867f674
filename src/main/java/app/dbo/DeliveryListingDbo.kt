/*
 * Listing snapshot kept inside a delivery: key, title and image string, with the price embedded as
 * columns prefixed by price.
 */
package app.dbo

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import lanviria.listing.data.local.ListingPriceDbo

data class DeliveryListingDbo(
    @SerializedName("key") @JvmField val key: String,
    @SerializedName("title") @JvmField val listingTitle: String,
    @SerializedName("image") @JvmField val image: String,
    @Embedded("price") @SerializedName("price") @JvmField val price: ListingPriceDbo
)
