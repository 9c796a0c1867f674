/*
 * An RxJava Action that stores a message locally and then starts sending pending messages, unless
 * skipIfExists is set and a conversation for this user and listing already exists.
 */
package app.conversation.sync

import io.reactivex.Completable
import io.reactivex.functions.Action
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.retrofit.blockingGetOrNull

internal class SendMessageAction2(private val owner: MessagingUsecases,
                                 private val user : SimpleUser,
                                 private val listing : SimpleListing,
                                 private val skipIfExists: Boolean,
                                 private val content: String): Action {

    override fun run() {
        // This blocks the subscribing thread until the lookup returns. A null result counts as no
        // stored conversation.
        val conversation = owner.conversationsDao
                .observeConversation(conversationKey(user, listing))
                .blockingGetOrNull()

        if (skipIfExists && conversation != null) return

        // Both inner Completables are subscribed with empty callbacks, so their results and errors
        // never reach the Completable that wraps this action.
        owner.insertLocalMessageUsecase
                .sendMessage(content,user, listing)
                .subscribe({}, {})

        Completable.fromAction(SendNewMessagesAction(owner.syncLocalMessagesUsecase)).subscribe({}, {})


    }

}
