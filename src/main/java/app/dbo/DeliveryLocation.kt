package app.dbo

import lanviria.location.data.remote.PositionDto

data class DeliveryLocation(
    val address: String?,
    val city: String?,
    val longitude: Double,
    val latitude: Double,
    val zipcode: String?,
    val addressDetails: String?
) {
    /**
     * Only coordinates and address carry over. City, zipcode and addressDetails are dropped.
     */
    fun toPositionDto(): PositionDto {
        return PositionDto(
            latitude = latitude, longitude = longitude, address = address
        )
    }
}
