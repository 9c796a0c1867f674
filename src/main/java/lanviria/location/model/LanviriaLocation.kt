/*
 * Holds one location fix read from JSON by Jackson, with coordinates, locality, postal code,
 * country, currency and language codes, accuracy and time. Its computed properties turn the raw
 * fields into typed objects each time they are read, and nothing is cached. Coordinates become a
 * LatLng only when LocationUtils accepts them. Country and currency strings are looked up without
 * regard to case, and the legacy properties pass those results into the Position and Address
 * builders.
 */
package lanviria.location.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.gms.maps.model.LatLng
import java.util.Currency
import com.neovisionaries.i18n.CountryCode
import com.neovisionaries.i18n.CurrencyCode
import lanviria.location.LocationUtils
import lanviria.models.core.Position
import lanviria.utils.PriceUtils

data class LanviriaLocation(
    @field:JsonProperty("latitude")
    val latitude: Double,
    @field:JsonProperty("longitude")
    val longitude: Double,
    @field:JsonProperty("locality")
    val locality: String?,
    @field:JsonProperty("postalCode")
    val postalCode: String?,
    @field:JsonProperty("countryCode")
    val countryCode: String?,
    @field:JsonProperty("currencyCode")
    val currencyCode: String?,
    @field:JsonProperty("language")
    val language: String?,
    @field:JsonProperty("accuracy")
    val accuracy: Float,
    @field:JsonProperty("time")
    val time: Long
) {

    /**
     * Null whenever LocationUtils rejects the latitude and longitude pair, so callers must handle
     * a missing LatLng even though both fields are non-null.
     */
    val coordinates: LatLng?
        get() = if (LocationUtils.hasValidCoordinates(latitude, longitude))
            LatLng(latitude, longitude)
        else
            null

    val currency: Currency?
        get() = PriceUtils.getCurrencyInstance(currencyCode = currencyCode)

    val legacyCountryCode: CountryCode?
        get() = CountryCode.getByCodeIgnoreCase(countryCode)

    val legacyCurrencyCode: CurrencyCode?
        get() = CurrencyCode.getByCodeIgnoreCase(currencyCode)

    // ---------------------------------------------------------------------------------------------
    // LEGACY
    // ---------------------------------------------------------------------------------------------

    val legacyPosition: Position?
        get() = if (legacyCountryCode != null && LocationUtils.hasValidCoordinates(latitude, longitude))
            /**
             * A Position is built only when the country code resolves and the coordinates are
             * valid; the radius is always the fixed 3000.
             */
            Position.builder()
                .country(legacyCountryCode)
                .location(latitude, longitude).radius(3000)
                .zipCode(postalCode)
                .locality(locality)
                .build()
        else
            null

    /**
     * Unlike legacyPosition, this always builds an Address, even when the country is null or the
     * coordinates are invalid.
     */
    val legacyAddress: Address
        get() = Address.builder()
            .country(legacyCountryCode)
            .location(latitude, longitude)
            .zipCode(postalCode)
            .locality(locality)
            .build()

}
