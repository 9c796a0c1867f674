/*
 * Does the same lookup and insert as SendMessageAction2, but instead of sending directly it asks
 * the sync scheduler for a LOCAL conversation sync, which uploads the stored message.
 */
package app.conversation.sync

import io.reactivex.functions.Action
import lanviria.background.SyncConversationsWorker
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.retrofit.blockingGetOrNull

internal class SyncMessageAction(private val owner: MessagingUsecases,
                                 private val user : SimpleUser,
                                 private val listing : SimpleListing,
                                 private val skipIfExists: Boolean,
                                 private val content: String): Action {

    override fun run() {
        val conversation = owner.conversationsDao
                .observeConversation(conversationKey(user, listing))
                .blockingGetOrNull()

        // With skipIfExists set, an existing conversation ends the action before anything is
        // inserted or scheduled.
        if (skipIfExists && conversation != null) return

        owner.insertLocalMessageUsecase
                .sendMessage(content,user, listing)
                .subscribe({ }, { })

        // The sync request is not chained to the insert's completion, and the empty callbacks drop
        // any error from the insert.
        owner.syncScheduler.syncConversations(SyncConversationsWorker.SyncType.LOCAL)
    }

}
