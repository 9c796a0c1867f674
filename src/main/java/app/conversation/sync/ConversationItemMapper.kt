/*
 * Maps a ConversationDelivery into a ConversationsItem. A ConversationDelivery is a flat record of
 * conversation, listing, user and delivery columns. The delivery status is filtered first. The two
 * images are then rebuilt from their flat path, size and color columns.
 */
package app.conversation.sync

import app.conversation.ConversationsItem
import app.dbo.ConversationDelivery
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import keys.UserKey

object ConversationItemMapper : (ConversationDelivery) -> ConversationsItem {

    override fun invoke(delivery: ConversationDelivery): ConversationsItem {
        // A failed or cancelled delivery shows no status, so the item looks like a plain
        // conversation. Every other status passes through unchanged.
        val status = when (delivery.deliveryStatus) {
            LegacyDeliveryStatus.failed,
            LegacyDeliveryStatus.cancelled -> null
            else -> delivery.deliveryStatus
        }
        // Price and keys are needed only to build the SimpleListing and SimpleUser wrappers. Only
        // their images reach the item, alongside the plain id, title, name, time, last message,
        // filtered status and read flag.
        return ConversationsItem(delivery.conversationId,
                delivery.listingTitle, delivery.userName,
                SimpleListing(
                        delivery.listingTitle,
                        Image(
                                delivery.listingImagePath,
                                delivery.listingImageWidth,
                                delivery.listingImageHeight,
                                delivery.listingImageColor),
                        Price(
                                delivery.listingPriceAmount,
                                delivery.listingPriceCurrency),
                        UserKey(delivery.listingKey)).image,
                SimpleUser(Image(
                        delivery.userImagePath,
                        delivery.userImageWidth,
                        delivery.userImageHeight,
                        delivery.userImageColor),
                        UserKey(delivery.userKey),
                        delivery.userName).image,
                delivery.lastUpdated,
                delivery.lastMessage,
                status,
                delivery.isRead)
    }
}
