/*
 * Latitude, longitude and country code, stored as position_ columns of listings.
 */
package lanviria.listing.data.local

data class ListingPosition(
    val latitude: Double,
    val longitude: Double,
    val countryCode: String
)
