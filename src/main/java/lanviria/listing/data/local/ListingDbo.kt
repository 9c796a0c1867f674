package lanviria.listing.data.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.dbo.UserDbo
import lanviria.database.SyncStatus
import lanviria.listing.data.remote.ListingStatus
import java.io.Serializable
import java.util.Date

/**
 * An object in database describing an ad
 */
@Entity(tableName = "listings")
data class ListingDbo(
    val key: String?,

    val title: String,
    val description: String?,
    val category: String,
    val state: ListingStatus,
    @PrimaryKey val createdAt: Date,
    val updatedAt: Date,

    val pictures: List<String>,
    val rejectedReason: String? = null,

    val tags: List<String>,

    // Sync mechanism

    val status: SyncStatus,
    val errorReason: String? = null,

    // Embedded

    @Embedded(prefix = "position_") val listingPosition: ListingPosition,
    @Embedded(prefix = "price_") val price: ListingPriceDbo,
    @Embedded(prefix = "seller_") val owner: UserDbo
) : Serializable
