/*
 * Holds one conversation as a Room row in the conversations table, tied to one user and one
 * listing, with the listing and user details spread into separate columns. The id joins the user
 * key and the listing id, so there is one row per user and listing pair. The from factory builds a
 * new row that has not been synced yet, and the message rows point back to it through this id.
 */
package lanviria.conversation.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.util.Date

import lanviria.database.DBO
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import com.neovisionaries.i18n.CurrencyCode

@Entity(
    tableName = "conversations"
)
data class ConversationDbo(
    @PrimaryKey
    val id: String,
    @ColumnInfo(defaultValue = "NULL")
    val key: String?,
    val sync: DBO.Status,
    val lastUpdated: Date,

    val listingTitle: String,
    val listingKey: String,
    val listingPriceAmount: Float,
    val listingPriceCurrency: CurrencyCode,
    val listingImagePath: String,
    val listingImageWidth: Int,
    val listingImageHeight: Int,
    val listingImageColor: Int,

    @Ignore val lastMessage: String,

    val userName: String,
    val userKey: String,
    val userImagePath: String,
    val userImageWidth: Int,
    val userImageHeight: Int,
    val userImageColor: Int
) {
    /**
     * The id format is built in one place, so rows built here and ids built from raw strings
     * always match.
     */
    companion object {

        /**
         * Reads the names from the user key and the listing id, just as from does.
         */
        fun generateId(user: SimpleUser, listing: SimpleListing): String {
            return generateId(user.key.name(), listing.id.name())
        }

        @JvmStatic fun generateId(userId: String, listingId: String): String {
            return "$userId-$listingId"
        }

        fun from(user: SimpleUser, listing: SimpleListing): ConversationDbo {
            return ConversationDbo(
                id = generateId(user.key.name(), listing.id.name()),
                key = null,
                sync = DBO.Status.NEW,
                lastUpdated = Date(),

                listingTitle = listing.title,
                listingKey = listing.id.name(),
                listingPriceAmount = listing.price.amount,
                listingPriceCurrency = listing.price.currency,
                listingImagePath = listing.image.url,
                listingImageWidth = listing.image.width,
                listingImageHeight = listing.image.height,
                listingImageColor = listing.image.color,

                lastMessage = "",

                userName = user.firstName,
                userKey = user.key.name(),
                userImagePath = user.image.url,
                userImageWidth = user.image.width,
                userImageHeight = user.image.height,
                userImageColor = user.image.color
            )
        }
    }
}
