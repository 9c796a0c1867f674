package lanviria.location.data

import com.fasterxml.jackson.annotation.JsonProperty
import country.Country
import java.io.Serializable
import java.util.concurrent.TimeUnit
import lanviria.location.model.Coordinates

/**
 * The user's position as the app keeps it: coordinates with the place's city, postal code, country
 * and currency codes, and the time it was stored.
 */
data class Position(
    @field:JsonProperty("latitude")
    val latitude: Double,
    @field:JsonProperty("longitude")
    val longitude: Double,
    @field:JsonProperty("city")
    val city: String? = null,
    @field:JsonProperty("subLocality")
    val subLocality: String? = null,
    @field:JsonProperty("postalCode")
    val postalCode: String? = null,
    @field:JsonProperty("countryCode")
    val countryCode: String,
    @field:JsonProperty("currencyCode")
    val currencyCode: String? = null,
    @field:JsonProperty("address")
    val address: String? = null,
    @field:JsonProperty("timestamp")
    val timestamp: Long = 0L,
) : Serializable {

    val coordinates: Coordinates
        get() = Coordinates(latitude, longitude)

    /**
     * Stored less than 6 hours ago; a position never stored (timestamp 0) is not recent.
     */
    val hasBeenUpdatedRecently: Boolean
        get() = System.currentTimeMillis() - timestamp < TimeUnit.HOURS.toMillis(6)

    val displayCity: String?
        get() = city?.takeUnless { it.isBlank() }

    /**
     * The country of [countryCode]; an unknown code throws IllegalArgumentException.
     */
    val countryCode2: Country
        get() = Country.getByCode(countryCode)
}
