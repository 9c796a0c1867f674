package app.conversation.sync

import app.conversation2.ConversationDbo
import app.conversation2.MessageDbo
import java.util.concurrent.Callable

/**
 * Updates the conversation's last message content, then stores the message unless its server key
 * is already present.
 */
internal class InsertMessageCallable(
        private val useCase: SendMessageUseCase,
        private val conversation: ConversationDbo,
        private val messageDbo: MessageDbo
) : Callable<Long?> {

    /**
     * The conversation is written even when the message is skipped. A skipped message returns -1.
     */
    override fun call(): Long? {
        //update corresponding conversation last message details
        conversation.copy(lastMessageContent = messageDbo.content)
                .let { useCase.conversationsDao.insertAll(it) }

        //do not insert message if one already exists on the server
        return messageDbo.key?.run { useCase.messageDao.observeByKey(this).blockingGet() }?.let {
            -1L
        } ?: useCase.messageDao.insert(messageDbo).elementAtOrNull(0)
    }
}
