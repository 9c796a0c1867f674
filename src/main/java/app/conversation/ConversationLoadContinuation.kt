/*
 * Maps a stored conversation to a simple listing and publishes whether it is purchasable.
 */
package app.conversation

import app.conversation2.ConversationDbo
import app.mapper.toSimpleListing

suspend fun ConversationViewModel.loadConversation(conversation: ConversationDbo) {
    val listing = conversation.toSimpleListing()
    purchasableState.value = isPurchasable(listing)
}
