/*
 * Groups the message, conversation and sync dependencies that the action classes read through
 * their owner reference. Both methods return a Completable that does nothing until it is
 * subscribed. sendMessage stores the message and then sends pending messages directly, while
 * sendAndSync stores it and hands the upload to the sync scheduler.
 */
package app.conversation.sync

import app.conversation2.ConversationDao
import app.sync2.SyncScheduler
import io.reactivex.Completable
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser

class MessagingUsecases (
    val insertLocalMessageUsecase: SendMessageUseCase,
    val syncLocalMessagesUsecase : PendingMessagesSender,
    val conversationsDao: ConversationDao,
    val syncScheduler: SyncScheduler
){
    fun sendMessage(user : SimpleUser, listing : SimpleListing, content :  String, skipIfExists : Boolean = false) : Completable {
        return Completable.fromAction(SendMessageAction2(
            this,
            user,
            listing,
            skipIfExists,
            content
        ))
    }

    fun sendAndSync(user : SimpleUser, listing : SimpleListing, content :  String, skipIfExists : Boolean = false) : Completable {
        return Completable.fromAction(SyncMessageAction(this, user, listing, skipIfExists, content))
    }


}
