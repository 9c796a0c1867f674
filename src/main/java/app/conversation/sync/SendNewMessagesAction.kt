/*
 * Queries messages with status NEW and runs a send for each one.
 */
package app.conversation.sync

import io.reactivex.Completable
import lanviria.database.SyncStatus

class SendNewMessagesAction(val dependencies: PendingMessagesSender) : io.reactivex.functions.Action {

    override fun run() {
        // Each send gets empty handlers, so one failure is swallowed and does not stop the rest.
        dependencies.messagesDao.query(SyncStatus.NEW).forEach { message ->
            Completable.fromAction(SendMessageAction(dependencies.postRemoteMessageUsecase, message)).subscribe({}, {})
        }
    }
}
