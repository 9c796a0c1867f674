package app.conversation

import androidx.recyclerview.selection.ItemDetailsLookup

class ConversationItemKeyProvider(val holder: ConversationViewHolder2) : ItemDetailsLookup.ItemDetails<String>() {

    /**
     *
     * @return Unique String key of View held by this ViewHolder
     */
    override fun getSelectionKey(): String {
        // Throws IllegalStateException when no item is bound; the key is the item's id.
        return checkNotNull(holder.item).id
    }

    /**
     *
     * @return Adapter position of View held by this ViewHolder
     */
    override fun getPosition() = holder.adapterPosition
}
