/*
 * Describes a delivery location read from JSON. The address and coordinates are required. City,
 * country, postal code and region are optional and default to null. The JSON key "country" fills
 * countryCode.
 */
package lanviria.delivery.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import country.Country
import java.io.Serializable

data class DeliveryLocationDto(
        @field:JsonProperty("address") val address: String,
        @field:JsonProperty("latitude") val latitude: Double,
        @field:JsonProperty("longitude") val longitude: Double,
        @field:JsonProperty("city") val city: String? = null,
        @field:JsonProperty("country") val countryCode: Country? = null,
        @field:JsonProperty("postal_code") val postalCode: String? = null,
        @field:JsonProperty("region") val region: String? = null
) : Serializable
