package app.conversation.sync

import android.text.format.DateUtils
import app.conversation.ConversationItem
import keys.UserKey
import app.conversation2.ConversationDbo
import app.mapper.ListingMappers
import app.conversation2.MessageDbo
import lanviria.backend.model.User
import lanviria.database.SyncStatus
import util.formatUserKey

/**
 * Transform each message into a viewItem.
 * The time is shown on the last message of a run from the same sender,
 * when that message is older than 60 seconds.
 * A received message that starts the list or follows one of ours
 * gets a label with the other user.
 */
class MessagesToItemsMapper(
        val conversation: ConversationDbo,
        val loggedUser: User
) : Function1<List<MessageDbo>, List<ConversationItem>> {
    /**
     * The list must be in display order: index i + 1 is the following message.
     */
    override fun invoke(messages: List<MessageDbo>): List<ConversationItem> {
        return messages.mapIndexed { i, message ->
            val nextMessage = messages.getOrNull(i + 1)
            // Time appears only when the next message has another sender or there is none, e.g. 90
            // s old shows a relative span, 30 s shows nothing.
            val time = if (nextMessage?.isSent == message.isSent) null else {
                message.takeIf {
                    System.currentTimeMillis() - it.createdAt.time > DateUtils.MINUTE_IN_MILLIS
                }?.let { DateUtils.getRelativeTimeSpanString(message.createdAt.time).toString() }
            }

            // Error and sending apply only to our own messages; sending means neither SYNCED nor
            // ERROR.
            val error = message.isSent && message.status == SyncStatus.ERROR

            val sending = message.isSent && message.status != SyncStatus.SYNCED && message.status != SyncStatus.ERROR

            val label = if (!message.isSent) {
                // Labels the first message, or one following ours.
                if (messages.getOrNull(i - 1).let { it == null || it.isSent }) {
                    ListingMappers.toSimpleUser(conversation).key.formatUserKey()
                } else null
            } else when (message.status) {
                SyncStatus.SYNCED -> null
                else -> null
            }
            ConversationItem(
                    messageId = message.id,
                    senderKey = ListingMappers.toSimpleUser(conversation).key,
                    recipientKey = loggedUser.key,
                    message = message.content,
                    messageDate = time,
                    imageUrl = label,
                    isMine = message.isSent,
                    isSending = sending,
                    isError = error
            )
        }
    }
}
