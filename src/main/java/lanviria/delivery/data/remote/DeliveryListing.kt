/*
 * Maps a listing summary from JSON, with the JSON "id" bound to a key typed to the legacy listing
 * DTO.
 */
package lanviria.delivery.data.remote

import keys.UserKey
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.listing.data.remote.ListingDtoLegacy

data class DeliveryListing(
        @field:JsonProperty("id") val key: UserKey<ListingDtoLegacy>,
        @field:JsonProperty("title") val title: String,
        @field:JsonProperty("price") val price: Price,
        @field:JsonProperty("image") val image: Image
)
