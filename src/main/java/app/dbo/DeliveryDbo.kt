/*
 * Describes one delivery both as a Room row and as Gson-mapped JSON: each field carries a
 * serialized name, and the listing, buyer and seller are flattened into prefixed columns of the
 * same table.
 */
package app.dbo

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date
import lanviria.database.SyncStatus
import lanviria.delivery.data.remote.LegacyDeliveryStatus

/**
 * The primary key is createdAt, so under the DAO's REPLACE inserts a delivery with an equal
 * creation time overwrites the stored one; paymentDocument's column defaults to SQL null when an
 * insert omits it.
 */
@Entity(tableName = "deliveryentity") data class DeliveryDbo(
    @SerializedName("id") @JvmField var conversationId: String,
    @SerializedName("convo_id") @JvmField val key: String?,
    @SerializedName("status") @JvmField val status: SyncStatus,
    @PrimaryKey @SerializedName("_created_at") @JvmField val createdAt: Date,
    @SerializedName("_modified_at") @JvmField val modifiedAt: Date,
    @SerializedName("delivery_status") @JvmField val deliveryStatus: LegacyDeliveryStatus,
    @Embedded("listing_") @SerializedName("listing") @JvmField val listing: DeliveryListingDbo,
    @Embedded("buyer") @SerializedName("buyer") @JvmField val buyer: UserDbo,
    @Embedded("seller") @SerializedName("seller") @JvmField val seller: UserDbo,

    @SerializedName("location")
    @JvmField var deliveryLocation: DeliveryLocation? = null,

    @SerializedName("pickup")
    @JvmField var pickUpLocation: DeliveryLocation? = null,

    @ColumnInfo(defaultValue = "null") @JvmField val paymentDocument: String? = null,
)
