/*
 * Serializable address made of a position and details text, which Jackson maps to the keys
 * position and details.
 */
package delivery.data

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import lanviria.location.data.remote.PositionDto

data class DeliveryAddressLegacy(
        @field:JsonProperty("position")
        val position: PositionDto,
        @field:JsonProperty("details")
        val details: String
) : Serializable
