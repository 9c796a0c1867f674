/*
 * Holds a delivery estimate read from JSON: whether delivery is allowed and its priced estimation.
 */
package lanviria.delivery.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class DeliveryEstimationInfo(
        @JsonProperty("valid_for_delivery") val validForDelivery: Boolean,
        @JsonProperty("price_estimation") val priceEstimation: DeliveryEstimationDto
) : Serializable
