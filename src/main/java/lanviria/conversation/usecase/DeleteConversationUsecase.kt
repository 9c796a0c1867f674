/*
 * Deletes a stored conversation and its messages, then asks the server to delete it, refusing when
 * a delivery tied to it is still active.
 */
package lanviria.conversation.usecase

import app.conversation2.ConversationDao
import app.dbo.DeliveryDao
import app.data.migration.RoomMessageDao
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.network.LanviriaApi

class DeleteConversationUsecase @Inject constructor(
        private val remoteService: LanviriaApi,
        private val conversationsDao: ConversationDao,
        private val messagesDao: RoomMessageDao,
        private val deliveriesDao: DeliveryDao
) {

    suspend operator fun invoke(conversationId: String) {
        // An unknown key makes the call a no-op, remote delete included; blockingFirst takes the
        // first emitted list of deliveries, only the first one matching this conversation is
        // checked, and a null status counts as inactive.
        conversationsDao.getConversationByKey(conversationId)?.let { conversationDbo ->
            // A conversation whose delivery is still in progress cannot be deleted
            if (deliveriesDao.observeAllRx().blockingFirst().find { it.conversationId == conversationDbo.id }
                            ?.deliveryStatus?.isActive() == true)
                                throw ConversationWithDeliveryActiveException()
            // Local rows go first, so a failing remote call leaves them already deleted.
            conversationsDao.delete(conversationDbo)
            messagesDao.deleteByConversationId(conversationDbo.id)
            // A conversation without a key is removed only locally.
            conversationDbo.key?.let {
                remoteService.deleteConversation(it).await()
            }
        }
    }

    /**
     * Exhaustive when: any new status value stops compilation until it is classed here.
     */
    private fun LegacyDeliveryStatus.isActive() = when(this) {
        LegacyDeliveryStatus.waiting_payment,
        LegacyDeliveryStatus.unconfirmed,
        LegacyDeliveryStatus.confirmed,
        LegacyDeliveryStatus.processing,
        LegacyDeliveryStatus.delivering -> true
        LegacyDeliveryStatus.cancelled,
        LegacyDeliveryStatus.failed,
        LegacyDeliveryStatus.delivered -> false
    }

    class ConversationWithDeliveryActiveException : IllegalStateException()
}
