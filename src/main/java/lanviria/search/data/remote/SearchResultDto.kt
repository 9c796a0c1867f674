/*
 * Describes one listing in a search response, read from JSON by Jackson. SearchResultsPagingSource
 * drops those whose user is incomplete and maps the rest to ListingCard.
 */
package lanviria.search.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.backend.model.Image
import lanviria.backend.model.Price

data class SearchResultDto(
    @JsonProperty("title")
    val title: String,

    @JsonProperty("price")
    val price: Price,

    @JsonProperty("id")
    val listingKey: String,

    @JsonProperty("pictures")
    val images: List<Image>,

    @JsonProperty("is_valid_for_delivery")
    val isDeliveryAvailable: Boolean,

    @JsonProperty("user")
    val user: SimpleUserWorkAroundDto,

    @JsonProperty("category")
    val categoryKey: String
)
