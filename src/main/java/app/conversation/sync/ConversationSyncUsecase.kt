package app.conversation.sync

import app.conversation2.ConversationDao
import app.conversation2.ConversationDbo
import io.reactivex.Completable
import io.reactivex.Single
import lanviria.backend.model.User
import lanviria.database.SyncStatus
import lanviria.database.room.models.SimpleListing
import java.util.Date

/**
 * Bundles the conversation DAO with the sync dependencies ConversationFallbackMapper uses.
 */
class ConversationSyncUsecase(val conversationsDao: ConversationDao, val syncRemoteMessagesUsecase: ConversationSyncDependencies) {

    /**
     * The stored conversation with this id; while none is stored, the conversations are synced
     * once and it is looked up again (ConversationFallbackMapper), failing with
     * NoSuchElementException if it is still missing.
     */
    fun getConversation(conversationId: String): Single<ConversationDbo> =
        conversationsDao.observeConversation(conversationId).toSingle()
            .onErrorResumeNext(ConversationFallbackMapper(this, conversationId))

    /**
     * Stores a conversation with no messages under the server key [conversationKey], so that
     * getConversation finds it. [users] are the signed-in user, then the other participant, whose
     * name and picture the row shows. A row already stored under the same local id is kept.
     */
    fun createEmptyConversation(conversationKey: String, listing: SimpleListing, users: List<User>): Completable =
        Completable.fromAction {
            val user = users.last()
            conversationsDao.insertSingle(
                ConversationDbo(
                    id = "${user.key.name()}-${listing.id.name()}",
                    key = conversationKey,
                    status = SyncStatus.SYNCED,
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
                    userName = user.userName,
                    listingName = listing.title,
                    userImagePath = user.image.url,
                    userImageWidth = user.image.width,
                    userImageHeight = user.image.height,
                    userImageColor = user.image.color,
                    isRead = true
                )
            )
        }
}
