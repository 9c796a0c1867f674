/*
 * Carries a listing's summary with its delivery details and seller key in a Room row, with price
 * columns under the price_ prefix. Two flags derived from the sync status show whether the row is
 * still pending sync or has failed.
 */
package lanviria.listing.data.local

import androidx.room.Embedded
import androidx.room.Ignore
import java.io.Serializable
import java.util.Date
import lanviria.database.SyncStatus
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.listing.data.remote.ListingStatus

data class ListingDeliveryStatusDbo(

    val created: Date,
    val key: String?,
    val title: String,
    val pictures: List<String>,

    @Embedded(prefix = "price_") val price: ListingPriceDbo,
    val state: ListingStatus,
    var status: SyncStatus,

    val deliveryStatus: LegacyDeliveryStatus?,
    val sellerKey: String?,
    val deliveryKey: String?,
    val rejectionReason: String?
) : Serializable {

    /**
     * True for SYNCING, NEW or UPDATED; it is set once at construction, so a later change to
     * status does not update it.
     */
    val isSyncing: Boolean = status == SyncStatus.SYNCING || status == SyncStatus.NEW || status == SyncStatus.UPDATED

    @Ignore
    val hasError: Boolean = status == SyncStatus.ERROR

}
