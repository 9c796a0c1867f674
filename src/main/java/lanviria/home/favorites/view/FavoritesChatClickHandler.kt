package lanviria.home.favorites.view

import android.view.View
import attrs.toListingAttributes
import app.conversation.QuickRepliesMenu
import app.extensions.toSimpleListing
import app.extensions.toSimpleUser
import favorites.ui.SendMessageAction
import kotlin.jvm.internal.FunctionReferenceImpl
import lanviria.conversation.view.ConversationActivity
import favorite.data.FavoriteItem

/**
 * Bound reference to the fragment's three-argument onChatClick.
 */
class FavoritesChatClickHandler(fragment: FavoritesFragment) :
    FunctionReferenceImpl(3, fragment, FavoritesFragment::class.java, "onChatClick", "onChatClick(Lpopsy/favorite/data/local/FavoriteItem;Lkotlin/jvm/functions/Function0;Landroid/view/View;)V", 0), (FavoriteItem, () -> Unit, View) -> Unit {

    override fun invoke(item: FavoriteItem, callback: () -> Unit, view: View) {
        val fragment = receiver as FavoritesFragment
        // With no conversation yet, a quick-replies menu anchored to the tapped view sends the
        // first message and receives the callback. Otherwise the existing conversation opens
        // directly. Both paths throw if the fragment is detached.
        if (!item.hasConversation) {
            QuickRepliesMenu(fragment.requireContext(), view)
                .show(item.toListingAttributes(), SendMessageAction(fragment, item, callback))
        } else {
            ConversationActivity.start(
                fragment.requireContext(),
                item.toSimpleListing(),
                item.toSimpleUser(),
                item.toListingAttributes()
            )
        }
    }
}
