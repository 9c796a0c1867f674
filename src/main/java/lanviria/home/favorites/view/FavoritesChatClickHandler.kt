/*
 * Handles a tap on a favourite's chat button using a conversation id built from the owner and
 * listing keys. Items not yet contacted get a quick-replies menu anchored to the tapped view.
 * Contacted items open ConversationActivity directly.
 */
package lanviria.home.favorites.view

import android.view.View
import app.conversation.QuickRepliesMenu
import app.extensions.toSimpleListing
import app.extensions.toSimpleUser
import favorites.ui.SendMessageAction
import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.view.ConversationActivity
import favorite.data.FavoriteItem

/**
 * The favourites adapter's onChat callback, for the tapped FavoriteItem's chat button.
 */
class FavoritesChatClickHandler(private val fragment: FavoritesFragment) : (FavoriteItem, () -> Unit, View) -> Unit {

    override fun invoke(item: FavoriteItem, callback: () -> Unit, view: View) {
        val conversationId = Conversation.generateLocalId(item.ownerKey.name(), item.listingKey.name())
        // The adapter's callback goes only to the send action, so it is never invoked when the
        // item was already contacted.
        if (!item.isContacted) {
            QuickRepliesMenu(fragment.requireContext(), view)
                .showQuickReplies(conversationId, SendMessageAction(fragment, item, callback))
        } else {
            ConversationActivity.startConversationWithUser(
                fragment.requireContext(),
                item.toSimpleUser(),
                item.toSimpleListing(),
                conversationId
            )
        }
    }
}
