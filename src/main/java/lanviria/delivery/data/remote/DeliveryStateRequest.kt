/*
 * Request body that sets a delivery's state through the JSON "state" key.
 */
package lanviria.delivery.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class DeliveryStateRequest(
        @field:JsonProperty("state")
        val state: String
){
        companion object {
                /**
                 * Uppercases the legacy enum name, giving the state "CANCELLED".
                 */
                public val CANCELLED = DeliveryStateRequest(LegacyDeliveryStatus.cancelled.toString().uppercase())
        }
}
