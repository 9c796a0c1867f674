/*
 * Describes one row of the conversations table, keyed by id. The listing, the other user and the
 * last message are flattened into plain columns, so the DAO's paged projection reads them without
 * joins.
 */
package app.conversation2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.neovisionaries.i18n.CurrencyCode
import lanviria.database.SyncStatus
import java.util.Date

@Entity(tableName = "conversations",
        indices = arrayOf(Index("id", "read", "key"))
)
/**
 * SyncStatus, Date and CurrencyCode are not SQLite column types, so Room can only store them
 * through type converters. key is nullable, which is why the DAO's key list filters out nulls.
 * isRead is a var stored in column read, so a row can be marked read in place and then passed to
 * update.
 */
data class ConversationDbo(
        @PrimaryKey var id: String,
        val key: String?,
        val status: SyncStatus,
        val updatedAt: Date,

        @ColumnInfo(name = "listingTitle") val listingTitle: String,
        @ColumnInfo(name = "listingKey") val listingKey: String,
        @ColumnInfo(name = "listingPriceAmount") val listingPriceAmount: Float,
        @ColumnInfo(name = "listingPriceCurrency") val listingPriceCurrency: CurrencyCode,
        @ColumnInfo(name = "listingImageUrl") val listingImageUrl: String,
        @ColumnInfo(name = "listingImageWidth") val listingImageWidth: Int,
        @ColumnInfo(name = "listingImageHeight") val listingImageHeight: Int,
        @ColumnInfo(name = "listingImageColor") val listingImageColor: Int,

        @ColumnInfo(name = "lastMessageContent") val lastMessageContent: String,

        @ColumnInfo(name = "userName") val userName: String,
        @ColumnInfo(name = "listingName") val listingName: String,
        @ColumnInfo(name = "userImagePath") val userImagePath: String,
        @ColumnInfo(name = "userImageWidth") val userImageWidth: Int,
        @ColumnInfo(name = "userImageHeight") val userImageHeight: Int,
        @ColumnInfo(name = "userImageColor") val userImageColor: Int,

        @ColumnInfo(name = "read") var isRead: Boolean

)
