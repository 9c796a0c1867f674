/*
 * Queues a remote conversation sync on every user change, null included.
 */
package app.conversation

import androidx.lifecycle.Observer
import lanviria.background.SyncConversationsWorker
import lanviria.conversation.view.ConversationsFragment

internal class UserSyncObserver(private val fragment: ConversationsFragment) : Observer<lanviria.backend.model.User?> {
    override fun onChanged(user: lanviria.backend.model.User?) {
        SyncConversationsWorker.enqueue(SyncConversationsWorker.SyncType.REMOTE)
        val list = fragment.conversationsViewModel.pagedConversations.value
        // A null or empty paged list after the change makes the fragment refresh its empty state.
        if (list.isNullOrEmpty()) {
            fragment.updateEmptyState()
        }
    }
}
