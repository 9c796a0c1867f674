/*
 * Holds one discount code for a country together with its price value, read from JSON through the
 * snake_case keys on each field.
 */
package lanviria.config.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import country.Country
import lanviria.backend.model.PriceDto

@Keep
data class DiscountCodeDto(
    @field:JsonProperty("country")
    val country: Country,
    @field:JsonProperty("discount_code")
    val discountCode: String,
    @field:JsonProperty("value")
    val value: PriceDto
)
