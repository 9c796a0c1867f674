/*
 * One chat message with sender, optional recipient, date and image, plus flags marking it as own,
 * still sending or failed.
 */
package app.conversation

import keys.UserKey
import lanviria.backend.model.User

data class ConversationItem(
        val messageId: Long,
        val recipientKey: UserKey<User>?,
        val senderKey: UserKey<User>,
        val message: String,
        val messageDate: String?,
        val imageUrl: String?,
        val isMine: Boolean,
        val isSending: Boolean,
        val isError: Boolean
)
