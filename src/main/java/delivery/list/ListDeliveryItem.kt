/*
 * Immutable row data for a delivery list entry: listing and seller details, legacy status and last
 * update time.
 */
package delivery.list

import java.util.Date
import lanviria.delivery.data.remote.LegacyDeliveryStatus

data class ListDeliveryItem(
    val key: String?,
    val listingKey: String,
    val listingImage: String,
    val listingTitle: String,
    val sellerImage: String,
    val sellerUsername: String,
    val sellerKey: String,
    val status: LegacyDeliveryStatus,
    val lastUpdated: Date
)
