package app.conversation

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.view.util.isNotInflated
import lanviria.conversation.view.ConversationActivity

internal class ConversationListObserver(private val activity: ConversationActivity) : Observer<PagedList<ConversationItem>> {
    override fun onChanged(messages: PagedList<ConversationItem>) {
        activity.messagesAdapter.submitList(messages)
        activity.scrollToBottom()
        // An empty list keeps the loading state on.
        activity.setLoading(messages.isEmpty())
        // The empty-chat placeholder is inflated when the list is empty; once inflated its visibility follows the list.
        if (messages.isEmpty() || !activity.binding.placeholderEmptyChat.isNotInflated) {
            activity.emptyChatBinding.root.isVisible = messages.isEmpty()
        }
    }
}
