package app.conversation

import lanviria.database.room.models.SimpleUser

/**
 * What the conversation screen shows of its loading and its other participant.
 */
data class ConversationState(val isLoading: Boolean, val user: SimpleUser?)
