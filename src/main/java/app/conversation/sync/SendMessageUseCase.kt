/*
 * Saves a new outgoing message locally, creating the conversation row first if needed, before
 * anything is sent to the server. The conversation id is built from the recipient's key and the
 * listing id, so one conversation exists per user and listing pair. Messages are stored with
 * status NEW and a null key. SendMessageAction is what sends such a message and writes back the
 * server keys.
 */
package app.conversation.sync

import app.auth.Session
import app.data.migration.RoomMessageDao
import javax.inject.Provider
import io.reactivex.Single
import java.util.Date
import app.conversation2.ConversationDao
import app.conversation2.ConversationDbo
import app.conversation2.MessageDbo
import lanviria.database.SyncStatus
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser

class SendMessageUseCase(
        val currentSession: Provider<Session>,
        internal val messageDao: RoomMessageDao,
        internal val conversationsDao: ConversationDao) {

    /**
     * Everything runs inside fromCallable, so the blocking DAO calls happen on whichever scheduler
     * the caller subscribes on, and any thrown error arrives as onError. The emitted value is
     * whatever InsertMessageCallable returns for the insert.
     */
    fun sendMessage(content: String, user: SimpleUser, listing: SimpleListing): Single<Long?> =
            Single.fromCallable {
                val syncStatus = SyncStatus.NEW
                // Fails if the recipient is the current user. checkNotNull also throws when the
                // session has no current user key, and both errors are reported through the
                // Single.
                user.key.takeIf {
                    it != checkNotNull(currentSession.get().currentUser()?.key)
                } ?: throw IllegalStateException("Trying to send a message to yourself")

                //first thing create conversationDbo if it does not exist
                val conversationId = "${user.key.name()}-${listing.id.name()}"

                // The lookup uses the composite id; for a recipient key name abc and listing id 42
                // it is abc-42. An existing row is read a second time in the else branch.
                val conversation = if (conversationsDao.observeConversation(conversationId).blockingGet() == null)
                    // A new conversation has no server key and an empty last message.
                    // InsertMessageCallable overwrites that content with this message right after.
                    ConversationDbo(
                            id = "${user.key.name()}-${listing.id.name()}",
                            key = null,
                            status = syncStatus,
                            updatedAt = Date(),
                            listingTitle = listing.title,
                            listingKey = listing.id.name(),
                            listingPriceAmount = listing.price.amount,
                            listingPriceCurrency = listing.price.currency,
                            listingImageUrl = listing.image.url,
                            listingImageWidth = listing.image.width,
                            listingImageHeight = listing.image.height,
                            listingImageColor = listing.image.color,
                            lastMessageContent = "",
                            userName = user.firstName,
                            listingName = listing.title,
                            userImagePath = user.image.url,
                            userImageWidth = user.image.width,
                            userImageHeight = user.image.height,
                            userImageColor = user.image.color,
                            isRead = false
                    ).also { conversationsDao.insertSingle(it) }
                else conversationsDao.observeConversation(conversationId).blockingGet()
                // For a conversation created just above, conversation.key is null, so the message
                // also carries no conversation key until SendMessageAction sets one.
                val messageDbo = MessageDbo(null, //key is null for new messages
                        syncStatus, content,
                        Date(), true, conversation.key, conversation.id, Date())
                // The key is null, so InsertMessageCallable skips its server-key check and returns
                // the insert result.
                Single.fromCallable(InsertMessageCallable(this, conversation, messageDbo)).blockingGet()
            }
}
