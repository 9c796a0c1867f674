/*
 * Delivery record bound from JSON by Jackson, one annotated key per field. The state key is read
 * through DeliveryStatusDeSerializer into status, and trackIngUrl is read from the trackingKey
 * key. trackIngUrl and paymentDocument default to null in the constructor.
 */
package lanviria.delivery.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import lanviria.delivery.data.utils.DeliveryStatusDeSerializer
import lanviria.location.data.remote.PositionDto

data class DeliveryDto(
    @field:JsonProperty("state") @field:JsonDeserialize(using = DeliveryStatusDeSerializer::class) val status: DeliveryStatusDto,
    @field:JsonProperty("id") val id: String,
    @field:JsonProperty("delivery_location") val deliveryLocation: PositionDto?,
    @field:JsonProperty("delivery_address_details") val deliveryAddressDetails: String?,
    @field:JsonProperty("pickup_address_details") val pickupAddressDetails: String?,
    @field:JsonProperty("pickup_location") val pickupLocation: PositionDto?,
    @field:JsonProperty("created_at") val createdAt: Long,
    @field:JsonProperty("modified_at") val modifiedAt: Long,
    @field:JsonProperty("listing") val listing: DeliveryListing,
    @field:JsonProperty("buyer") val buyer: DeliveryUser,
    @field:JsonProperty("seller") val seller: DeliveryUser,
    @field:JsonProperty("trackingKey") val trackIngUrl: String? = null,
    @field:JsonProperty("payment_document") val paymentDocument: String? = null
) {
    /**
     * Computed once at construction. It is false only for FAILED and CANCELLED, so every other
     * status counts as in progress.
     */
    val inProgress = status != DeliveryStatusDto.FAILED && status != DeliveryStatusDto.CANCELLED
}
