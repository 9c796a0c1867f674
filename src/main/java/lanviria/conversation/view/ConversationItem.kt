/*
 * Builds the rows of a chat thread from stored messages. toConversationList walks the list by
 * index and checks each message's neighbours to group consecutive messages from the same side into
 * runs. The time appears only at the end of a run, and the other user's picture only at its start.
 * Sending and error flags come from the sync status of the user's own messages.
 */
package lanviria.conversation.view

import android.text.format.DateUtils
import java.util.Date
import lanviria.backend.ProfileImageUrlFactory
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.data.local.MessageDbo
import lanviria.database.DBO
import lanviria.models.Key
import lanviria.models.core.User

data class ConversationItem(
    val messageId: Long,
    val recipientKey: Key<User>,
    private val senderKey: Key<User>,
    val message: String,
    val messageDate: String?,
    val imageUrl: String?,
    val isMine: Boolean,
    val isSending: Boolean,
    val isError: Boolean
) {
    companion object {
        fun toConversationList(messages: List<MessageDbo>, conversation: ConversationDbo, loggedUser: User) =
            messages.mapIndexed { index, item ->
                // The date is only shown on the last message of a run from the same side
                val messagesFormat = messages.getOrNull(index + 1).let {
                    // getOrNull gives null past the end, so the last message always reaches
                    // toMessagesFormat. Example: for other, other, mine, the first message gets no
                    // date while the second and third do.
                    if (it != null && item.fromMe == it.fromMe) null
                    else this.toMessagesFormat(item.createdAt)
                }
                val isSending: Boolean
                val isError: Boolean
                val profilePicUrl: String?
                if (item.fromMe) {
                    // ERROR wins, and any status other than SYNCED or ERROR counts as still
                    // sending. Messages from the other user never show either state.
                    isError = item.sync == DBO.Status.ERROR
                    isSending = !isError && item.sync != DBO.Status.SYNCED
                    profilePicUrl = null
                } else {
                    isSending = false
                    isError = false
                    // The profile picture is only shown on the first message of a run from the other user
                    val before = messages.getOrNull(index - 1)
                    // Index 0 has no predecessor, so the topmost message from the other user gets
                    // the picture. Example: other, other, mine gives a picture only on the first
                    // message.
                    profilePicUrl = if (before == null || before.fromMe) {
                        ProfileImageUrlFactory.create(Key(conversation.userKey))
                    } else {
                        null
                    }
                }
                ConversationItem(
                    item.id,
                    Key(conversation.userKey),
                    loggedUser.key(),
                    item.content,
                    messagesFormat,
                    profilePicUrl,
                    item.fromMe,
                    isSending,
                    isError
                )
            }

        /**
         * Returns null for messages less than a minute old or dated in the future. For example, 30
         * s ago gives null, while 5 min ago gives a relative phrase such as "5 minutes ago". So
         * the date can be null even at the end of a run.
         */
        private fun toMessagesFormat(date: Date) =
            if (System.currentTimeMillis() - date.time > DateUtils.MINUTE_IN_MILLIS) {
                DateUtils.getRelativeTimeSpanString(date.time).toString()
            } else {
                null
            }

    }
}
