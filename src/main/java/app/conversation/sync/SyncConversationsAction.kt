/*
 * Pulls conversations changed since the latest stored one, stores each and fetches its messages,
 * then reports the stored conversation count to analytics. Every step blocks the calling thread.
 */
package app.conversation.sync

import lanviria.retrofit.blockingGetOrNull
import io.reactivex.Completable
import io.reactivex.functions.Action

class SyncConversationsAction(val dependencies: ConversationSyncDependencies) : Action {
    override fun run() {
        // only ask for conversations updated after the newest local one
        val latestUpdate = dependencies.conversationsDao.observeAll().blockingGetOrNull()?.updatedAt?.time?.plus(1)
        // latestUpdate is null when nothing is stored; a stored 5000 ms asks for 5001 onward.
        val conversations = dependencies.remoteConversationsUsecase
                .invoke(latestUpdate)
                .map(ConversationToDboMapper()).toList().blockingGet()
        conversations.forEach {
            dependencies.conversationsDao.insertNew(it)
            // Message fetch errors are swallowed so the loop goes on.
            Completable.fromAction(FetchMessagesAction(dependencies.updateConversationMessagesUsecase, it, false)).subscribe({}, {})
        }

        // Falls back to an empty list, giving "0", if the stream completes empty.
        val userConversations = dependencies.conversationsDao.getConversations().blockingFirst(emptyList()).size.toString()
        dependencies.analytics.providers.forEach { it.setUserProperty("user_messages", userConversations) }
    }
}
