/*
 * Handles a chat tap on a search result, using the conversation id derived from the item. If the
 * item has no conversation yet, it shows a quick replies menu anchored to the tapped view, and the
 * chosen reply goes to a SearchMessageHandler. Otherwise it opens the conversation screen
 * directly.
 */
package lanviria.search.results.view

import android.view.View
import app.conversation.QuickRepliesMenu
import app.mapper.ListingMappers
import lanviria.conversation.view.ConversationActivity
import lanviria.search.listing.SearchMessageHandler
import search.SearchResultItem

class ChatClickHandler(private val fragment: SearchFragment) : (SearchResultItem, View) -> Unit {
    override fun invoke(productItem: SearchResultItem, view: View) {
        val listingId = ListingMappers.conversationIdOf(productItem)
        if (productItem.hasConversationId.not()) {
            QuickRepliesMenu(
                fragment.requireContext(),
                view
            ).showQuickReplies(
                conversationId = listingId,
                onItemClick = SearchMessageHandler(fragment, productItem)
            )
        } else {
            ConversationActivity.startConversation(fragment.requireContext(), ListingMappers.conversationIdOf(productItem))
        }
    }
}
