/*
 * Holds one chat message that Jackson maps from snake_case JSON fields and ties to its
 * Conversation through conversation_id; that key, the message's own id and readAt are nullable.
 */
package lanviria.conversation.data.remote

import keys.UserKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

data class ConversationMessage(
    @field:JsonProperty("message")
    val message: String,

    @field:JsonProperty("conversation_id")
    val conversationKey: UserKey<Conversation>?,

    @field:JsonProperty("id")
    val key: UserKey<ConversationMessage>?,

    @field:JsonProperty("sent")
    val sent: Boolean,

    @field:JsonProperty("created_at")
    val createdAt: Date,

    @field:JsonProperty("read_at")
    val readAt: Date?
)
