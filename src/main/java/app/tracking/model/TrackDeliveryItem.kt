/*
 * Immutable row model for delivery tracking that holds listing details, seller and buyer keys,
 * status with last update, and address and contact fields. hasHeader, deliveryTrackingUrl and
 * paymentDocument take defaults when omitted.
 */
package app.tracking.model

import delivery.data.DeliveryStatus
import lanviria.backend.model.Price
import java.util.Date

data class TrackDeliveryItem(
    val key: String?,

    val listingKey: String?,
    val listingImage: String,
    val listingTitle: String,
    val listingPrice: Price,

    val sellerKey: String?,
    val buyerKey: String?,

    val sellerUsername: String,

    val status: DeliveryStatus,
    val lastUpdated: Date?,

    val hasHeader: Boolean = false,

    val selectedAddress: String?,
    val addressDetails: String?,
    val phone: String?,
    val isTheUserTheSeller: Boolean,
    val deliveryTrackingUrl: String? = null,
    val paymentDocument: String? = null

)
