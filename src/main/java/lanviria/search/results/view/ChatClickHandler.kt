package lanviria.search.results.view

import android.view.View
import app.conversation.QuickRepliesMenu
import app.mapper.ListingMappers
import lanviria.conversation.view.ConversationActivity
import lanviria.search.listing.SearchMessageHandler
import search.SearchResultItem

class ChatClickHandler(private val receiver: SearchFragment) : (SearchResultItem, View) -> Unit {
    /**
     * Without a conversation id, a quick-replies menu anchored to the tapped view is shown;
     * otherwise the existing conversation opens directly.
     */
    override fun invoke(productItem: SearchResultItem, view: View) {
        val listingId = ListingMappers.conversationIdOf(productItem)
        if (productItem.hasConversationId.not()) {
            QuickRepliesMenu(
                receiver.requireContext(),
                view
            ).showQuickReplies(
                conversationId = listingId,
                onItemClick = SearchMessageHandler(receiver, productItem)
            )
        } else {
            ConversationActivity.startConversation(receiver.requireContext(), ListingMappers.conversationIdOf(productItem))
        }
    }
}
