/*
 * A pull-to-refresh gesture queues a remote conversation sync through SyncConversationsWorker;
 * this listener doesn't stop the refresh spinner itself.
 */
package app.conversation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lanviria.background.SyncConversationsWorker
import lanviria.conversation.view.ConversationsFragment

internal class PullToRefreshListener(private val fragment: ConversationsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        SyncConversationsWorker.enqueue(SyncConversationsWorker.SyncType.REMOTE)
    }
}
