/*
 * Room row of the favorites table keyed by key, Serializable; FavoritesDao filters and rewrites
 * its status, and the embedded price's columns are stored with the category_ prefix.
 */
package lanviria.listing.data.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import lanviria.database.SyncStatus
import java.io.Serializable

@Entity(tableName = FavoriteDbo.FAVORITES_TABLE)
data class FavoriteDbo(
    @PrimaryKey
    val key: String,
    val title: String,
    val pictures: List<String>,
    val status: SyncStatus,
    @Embedded(prefix = "category_")
    val price: ListingPriceDbo,
    val ownerImage: String,
    val ownerKey: String
) : Serializable {
    companion object {
        const val FAVORITES_TABLE = "favorites"
    }
}
