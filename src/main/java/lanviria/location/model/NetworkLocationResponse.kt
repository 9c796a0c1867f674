package lanviria.location.model

import android.location.Location
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The position of the caller's network as the backend's geocoder gives it.
 */
data class NetworkLocationResponse(
    @field:JsonProperty("latitude")
    val latitude: Double,
    @field:JsonProperty("longitude")
    val longitude: Double
) {

    fun toLocation(): Location = Location("network").also {
        it.latitude = latitude
        it.longitude = longitude
        it.time = System.currentTimeMillis()
    }
}
