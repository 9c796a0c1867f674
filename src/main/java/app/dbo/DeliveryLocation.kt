/*
 * A delivery address with coordinates; toPositionDto keeps only latitude, longitude and address,
 * dropping city, zipcode and addressDetails.
 */
package app.dbo

import lanviria.location.data.remote.PositionDto

data class DeliveryLocation(
    @JvmField val address: String?,
    @JvmField val city: String?,
    @JvmField val longitude: Double,
    @JvmField val latitude: Double,
    @JvmField val zipcode: String?,
    @JvmField val addressDetails: String?
) {
    fun toPositionDto(): PositionDto {
        return PositionDto(
            latitude = latitude, longitude = longitude, address = address
        )
    }
}
