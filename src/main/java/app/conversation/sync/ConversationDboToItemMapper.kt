/*
 * Turns a stored ConversationDbo into a ConversationsItem for the conversation list, with a null
 * delivery status.
 */
package app.conversation.sync

import app.conversation.ConversationsItem
import app.mapper.ListingMappers
import app.conversation2.ConversationDbo

object ConversationDboToItemMapper : (ConversationDbo) -> ConversationsItem {
    override fun invoke(conversationDbo: ConversationDbo): ConversationsItem {
        with(conversationDbo) {
            // The two images come from the SimpleListing and SimpleUser that ListingMappers builds
            // from this same row.
            return ConversationsItem(
                    id,
                    listingTitle,
                    userName,
                    ListingMappers.toSimpleListing(conversationDbo).image,
                    ListingMappers.toSimpleUser(conversationDbo).image,
                    updatedAt,
                    lastMessageContent,
                    null,
                    isRead
            )
        }
    }
}
