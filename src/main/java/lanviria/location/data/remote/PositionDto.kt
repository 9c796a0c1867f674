package lanviria.location.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import country.Country
import java.io.Serializable
import lanviria.location.model.Coordinates

/**
 * A position as the API sends and takes it: coordinates, with the country and address parts when
 * they are known, under the API's names (those of DeliveryLocationDto).
 */
data class PositionDto(
    @field:JsonProperty("latitude") val latitude: Double,
    @field:JsonProperty("longitude") val longitude: Double,
    @field:JsonProperty("country") val country: Country? = null,
    @field:JsonProperty("address") val address: String? = null,
    @field:JsonProperty("region") val state: String? = null,
    @field:JsonProperty("city") val city: String? = null,
    @field:JsonProperty("postal_code") val postalCode: String? = null,
    @field:JsonProperty("address_details") val addressDetails: String? = null,
) : Serializable {
    val coordinates: Coordinates
        get() = Coordinates(latitude, longitude)

    /** The place in a word for a label: the city, else the state, else the full address. */
    val shortAddress: String?
        get() = city ?: state ?: address
}
