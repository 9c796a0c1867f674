/*
 * Serializable value describing a picked location, in which only the coordinates and the display
 * address are non-null.
 */
package app.location.picker

import com.neovisionaries.i18n.CountryCode
import lanviria.location.model.Coordinates
import java.io.Serializable

data class LocationPickerResult(
    val coordinates: Coordinates,
    val selectedAddress: String,
    val countryCode: CountryCode?,
    val city: String?,
    val subLocality: String?
) : Serializable
