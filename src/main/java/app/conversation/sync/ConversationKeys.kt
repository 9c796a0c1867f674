package app.conversation.sync

import lanviria.conversation.data.remote.Conversation
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser

/**
 * The id of the conversation with this user about this listing: the user's key, a dash, then the
 * listing's key.
 */
fun conversationKey(user: SimpleUser, listing: SimpleListing): String =
    Conversation.generateLocalId(user.key.name(), listing.id.name())
