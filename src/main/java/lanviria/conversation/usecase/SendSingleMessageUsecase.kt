/*
 * Inserts a new message locally, then runs a full local sync, so the new message is sent along
 * with any other messages still marked NEW.
 */
package lanviria.conversation.usecase

import io.reactivex.Completable
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.logging.Logger
import lanviria.retrofit.isNetworkException

/**
 * Insert the message and run sync to send it
 */
class SendSingleMessageUsecase(
    private val insertLocalMessageUsecase: InsertLocalMessageUsecase,
    private val syncLocalMessagesUsecase: SyncLocalMessagesUsecase,
    private val logger: Logger
) {

    companion object;

    fun send(user: SimpleUser, listing: SimpleListing, content: String): Completable {
        return Completable.fromAction {
            insertLocalMessageUsecase.run(content, user, listing).blockingGet()
            syncLocalMessagesUsecase.run().blockingAwait()
        }.onErrorComplete { throwable ->
            logger.error("SendSingleMessageUsecase", throwable.message)
            // Every error is logged, but only network errors are turned into completion, leaving
            // the message stored locally for a later sync. Any other error still reaches the
            // subscriber.
            throwable.isNetworkException()
        }
    }
}
