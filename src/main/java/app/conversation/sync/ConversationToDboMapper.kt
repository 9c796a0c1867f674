package app.conversation.sync

import app.conversation2.ConversationDbo
import lanviria.conversation.data.remote.Conversation
import lanviria.database.SyncStatus

/**
 * A conversation from the server is stored as SYNCED.
 */
class ConversationToDboMapper : Function1<Conversation, ConversationDbo> {
    override fun invoke(input: Conversation): ConversationDbo {
        // The same user and listing always give the same id, e.g. "u1-l9", whatever the remote
        // key, which may be null. isRead is true once the last message was read or was sent by
        // us.
        return ConversationDbo(
                // local id is "<userId>-<listingId>"
                id = "${input.remoteUser.key.name()}-${input.listing.id.name()}",
                key = input.key?.name(),
                status = SyncStatus.SYNCED,
                updatedAt = input.updatedAt,
                listingTitle = input.listing.title,
                listingName = input.listing.title,
                listingKey = input.listing.id.name(),
                listingPriceAmount = input.listing.price.amount,
                listingPriceCurrency = input.listing.price.currency,
                listingImageUrl = input.listing.image.url,
                listingImageWidth = input.listing.image.width,
                listingImageHeight = input.listing.image.height,
                listingImageColor = input.listing.image.color,
                lastMessageContent = input.lastMessage.message,
                userName = input.remoteUser.firstName,
                userImagePath = input.remoteUser.image.url,
                userImageWidth = input.remoteUser.image.width,
                userImageHeight = input.remoteUser.image.height,
                userImageColor = input.remoteUser.image.color,
                isRead = input.lastMessage.readAt != null || input.lastMessage.sent
        )
    }
}
