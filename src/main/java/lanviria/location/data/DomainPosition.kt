package lanviria.location.data

import androidx.annotation.Keep
import country.Country
import com.neovisionaries.i18n.CurrencyCode
import java.io.Serializable
import lanviria.location.model.Coordinates

/**
 * Contains all the data required to describe a location i.e. [coordinates], [address], [postalCode], [city], [countryCode].
 *
 * Some information such as the [neighborhood] or [state] may not be available.
 */
@Keep
data class DomainPosition(
    val coordinates: Coordinates,
    val address: String? = null,
    val postalCode: String? = null,
    val state: String? = null,
    val neighborhood: String? = null,
    val city: String? = null,
    val countryCode: Country,
    val currencyCode: CurrencyCode? = null,
    val addressDetails: String? = null,
) : Serializable {

    /**
     * Set only when the address has exactly two comma-separated parts. "Main St, 12" gives "Main
     * St", and "a, b, c" gives null.
     */
    val street
        get() = address
            ?.split(",")
            ?.takeIf { it.size == 2 }
            ?.getOrNull(0)
            ?.trim()

    /**
     * Needs no fixed part count, and the second part must parse as an Int. "Main St, 012" gives
     * "12", and "Main St, 12B" gives null.
     */
    val number
        get() = address
            ?.split(",")
            ?.getOrNull(1)
            ?.trim()
            ?.toIntOrNull()
            ?.toString()

    /**
     * check throws IllegalStateException, so an instance with null, out-of-range or (0, 0)
     * coordinates can never be built.
     */
    init {
        val latitude = coordinates.latitude
        val longitude = coordinates.longitude
        // Coordinates must be in range and not both zero
        check(
            latitude != null && latitude >= -90.0 && latitude <= 90.0 &&
                longitude != null && longitude >= -180.0 && longitude <= 180.0 &&
                !(latitude == 0.0 && longitude == 0.0)
        ) { "Invalid coordinates for $this" }
    }

    @Suppress("ComplexMethod")
    companion object
}
