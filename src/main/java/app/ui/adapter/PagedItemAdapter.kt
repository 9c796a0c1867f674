/*
 * Maps selection keys, which are item ids as strings, to adapter positions and back. It reads the
 * current list of the adapter that mode selects. getKey and getPosition delegate to getItemId and
 * getItemPosition. Position lookup first finds the item by id in the list, then asks the
 * RecyclerView for the holder with the matching stable item id. It returns NO_POSITION when the
 * item is absent or its holder is not in the current layout.
 */
package app.ui.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ConversationsItem
import app.listings.view.ListingsAdapter
import chat.ui.ConversationListAdapter
import user.listing.model.UserListingItem

// mode 0 works on conversations, any other value on user listings
class PagedItemAdapter(val recyclerView: RecyclerView, val mode: Int) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {

    override fun getKey(position: Int): String? = when (mode) {
        0 -> getItemId(position)
        else -> getItemId(position)
    }

    override fun getPosition(key: String): Int = when (mode) {
        0 -> getItemPosition(key)
        else -> getItemPosition(key)
    }

    fun getItemId(position: Int): String? = when (mode) {
        // A position at or past the list size gives null; a null entry also gives a null key.
        0 -> if (position < getItems().size) getItems().map { (it as ConversationsItem?)?.id }[position] else null
        else -> if (position < getItems().size) getItems().map { (it as UserListingItem?)?.id?.toString() }[position] else null
    }

    fun getItems(): List<*> = when (mode) {
        // Casts the attached adapter by mode; a null currentList reads as empty.
        0 -> (recyclerView.adapter as ConversationListAdapter).currentList ?: emptyList<ConversationsItem>()
        else -> (recyclerView.adapter as ListingsAdapter).currentList ?: emptyList<UserListingItem>()
    }

    fun getItemPosition(id: String): Int = when (mode) {
        0 -> findConversationPositionById(id)
        else -> findListingPositionById(id)
    }

    private fun findConversationPositionById(id: String): Int {
        val itemToMove = getItems().find { (it as ConversationsItem?)?.id == id } as ConversationsItem? ?: return RecyclerView.NO_POSITION
        // Conversation holders are found through lastUpdated in milliseconds rather than the id,
        // so the adapter's stable ids must match that time.
        val holder = recyclerView.findViewHolderForItemId(itemToMove.lastUpdated.time)
        return holder?.adapterPosition ?: RecyclerView.NO_POSITION
    }

    private fun findListingPositionById(id: String): Int {
        val itemToMove = getItems().find { (it as UserListingItem?)?.id?.toString() == id } as UserListingItem? ?: return RecyclerView.NO_POSITION
        // Listing holders are found through the numeric id itself.
        val holder = recyclerView.findViewHolderForItemId(itemToMove.id)
        return holder?.adapterPosition ?: RecyclerView.NO_POSITION
    }

}
