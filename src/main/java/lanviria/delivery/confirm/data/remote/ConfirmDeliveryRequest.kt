/*
 * Holds the body sent to confirm a delivery: contact, pickup position, address details and payout
 * id. Jackson maps each field to the snake_case name in its annotation, and the class is a
 * PostDeliveryRequest subtype.
 */
package lanviria.delivery.confirm.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.delivery.create.data.remote.PostDeliveryRequest
import lanviria.location.data.remote.PositionDto

data class ConfirmDeliveryRequest(@field:JsonProperty("contact") val contact: String,
                                  @field:JsonProperty("pickup_location") val position: PositionDto,
                                  @field:JsonProperty("pickup_address_details") val addressDetails: String,
                                  @field:JsonProperty("payout_id") val payoutId: String) : PostDeliveryRequest()
