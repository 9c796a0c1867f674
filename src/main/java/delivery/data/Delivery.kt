/*
 * Holds one delivery record with its status, parties, listing and Long timestamps; pickup and
 * delivery positions and details, the tracking URL and the payment document are nullable.
 */
package delivery.data

import lanviria.delivery.data.remote.DeliveryListing
import lanviria.delivery.data.remote.DeliveryUser
import lanviria.location.data.remote.PositionDto

data class Delivery(
    val status: DeliveryStatus,
    val key: String,
    val deliveryLocation: PositionDto?,
    val deliveryAddressDetails: String?,
    val pickupAddressDetails: String?,
    val pickupLocation: PositionDto?,
    val createdAt: Long,
    val modifiedAt: Long,
    val listing: DeliveryListing,
    val buyer: DeliveryUser,
    val seller: DeliveryUser,
    val trackingUrl: String?,
    val paymentDocument: String?
)
