/*
 * Shapes a listing payload for Jackson. The ALWAYS inclusion rule writes null properties, such as
 * a missing description, as explicit nulls instead of leaving them out. The "state" property is
 * read through ListingStatusDeserializer rather than through Jackson's default enum-name mapping.
 */
package lanviria.listing.data.remote

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.listing.data.remote.utils.ListingStatusDeserializer
import lanviria.location.data.remote.PositionDto

@JsonInclude(JsonInclude.Include.ALWAYS)
data class NewListing(
    @field:JsonProperty("title") val title: String,
    @field:JsonProperty("description") val description: String?,
    @field:JsonProperty("price") val price: Price,
    @field:JsonProperty("pictures") val images: List<Image>,
    @field:JsonProperty("tags") val tags: List<String>,
    @field:JsonProperty("coordinates") val coordinates: PositionDto,
    @field:JsonProperty("category") val category: String,
    @field:JsonProperty("state") @field:JsonDeserialize(using = ListingStatusDeserializer::class) val status: ListingStatus
)
