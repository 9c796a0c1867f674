package app.dbo

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import java.util.Date
import lanviria.database.SyncStatus
import lanviria.delivery.data.remote.LegacyDeliveryStatus

/**
 * Rows live in deliveryentity and the SerializedName keys map the JSON payload. Buyer and seller
 * share UserDbo, so their columns get prefixes to avoid name clashes.
 */
@Entity(tableName = "deliveryentity") data class DeliveryDbo(
    @SerializedName("id") var conversationId: String,
    @SerializedName("convo_id") val key: String?,
    @SerializedName("status") val status: SyncStatus,
    @SerializedName("_created_at") val createdAt: Date,
    @SerializedName("_modified_at") val modifiedAt: Date,
    @SerializedName("delivery_status") val deliveryStatus: LegacyDeliveryStatus,
    @Embedded @SerializedName("listing") val listing: DeliveryListingDbo,
    @Embedded("buyer") @SerializedName("buyer") val buyer: UserDbo,
    @Embedded("seller") @SerializedName("seller") val seller: UserDbo,

    @SerializedName("location")
    var deliveryLocation: DeliveryLocation? = null,

    @SerializedName("pickup")
    var pickUpLocation: DeliveryLocation? = null,

    @ColumnInfo(defaultValue = "null") val paymentDocument: String? = null,
)
