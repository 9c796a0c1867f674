/*
 * Flattens one conversation into plain fields: its id, key and sync status, the listing's title,
 * price, currency and image data, the last message, a user's name and image, a read flag and an
 * optional legacy delivery status.
 */
package app.dbo

import com.neovisionaries.i18n.CurrencyCode
import java.util.Date
import lanviria.database.SyncStatus
import lanviria.delivery.data.remote.LegacyDeliveryStatus

data class ConversationDelivery(
    //conversation
    var conversationId: String,
    var key: String?,
    var status: SyncStatus,

    //listing
    var listingKey: String,
    var lastUpdated: Date,
    var listingTitle: String,
    var listingPriceAmount: Float,
    var listingPriceCurrency: CurrencyCode,
    var listingImagePath: String,
    var listingImageWidth: Int,
    var listingImageHeight: Int,
    var listingImageColor: Int,

    //message
    var lastMessage: String,


    //user
    var userName: String,
    var userKey: String,
    var userImagePath: String,
    var userImageWidth: Int,
    var userImageHeight: Int,
    var userImageColor: Int,
    var isRead: Boolean,
    val deliveryStatus: LegacyDeliveryStatus?
)
