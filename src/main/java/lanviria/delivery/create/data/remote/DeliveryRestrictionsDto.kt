/*
 * Jackson-mapped delivery restrictions: a country, a list of category strings and a maximum price,
 * with annotations on backing fields.
 */
package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import country.Country
import lanviria.backend.model.Price

data class DeliveryRestrictionsDto(
    @field:JsonProperty("country")
    val countryCode: Country,

    @field:JsonProperty("categories")
    val categories: List<String>,

    @field:JsonProperty("max_price")
    val maxPrice: Price
)
