package lanviria.location.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import country.Country
import java.io.Serializable
import lanviria.location.model.Coordinates

/**
 * A position as the API sends and takes it: coordinates, with the country and address parts when
 * they are known.
 */
data class PositionDto(
    @field:JsonProperty("latitude") val latitude: Double,
    @field:JsonProperty("longitude") val longitude: Double,
    @field:JsonProperty("country") val country: Country? = null,
    val address: String? = null,
    val state: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val addressDetails: String? = null,
) : Serializable {
    val coordinates: Coordinates
        get() = Coordinates(latitude, longitude)

    /** The place in a word for a label: the city, else the state, else the full address. */
    val shortAddress: String?
        get() = city ?: state ?: address
}
