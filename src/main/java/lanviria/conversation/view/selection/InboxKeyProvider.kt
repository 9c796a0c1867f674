/*
 * Translates between positions in the paged inbox list and conversation id keys for the selection
 * library, reading the adapter's current list on every call.
 */
package lanviria.conversation.view.selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import lanviria.conversation.view.InboxItem
import lanviria.conversation.view.adapter.InboxPagedAdapter

class InboxKeyProvider(private val recycler: RecyclerView) : ItemKeyProvider<String>(SCOPE_MAPPED){
    override fun getKey(position: Int): String? {
        return if(position < list.size){
            val keys = list.map { it?.id }
            keys[position]
        }else{
            null
        }
    }

    override fun getPosition(id: String): Int {
        // Matches the item by id, then finds its holder by a stable id equal to the item's
        // lastUpdated time; returns -1 when either lookup fails.
        return list.firstOrNull { it?.id == id }
                ?.let { recycler.findViewHolderForItemId(it.lastUpdated.time) }
                ?.adapterPosition
                ?: -1
    }

    private val list: List<InboxItem>
        get() = (recycler.adapter as InboxPagedAdapter)
                .currentList ?: listOf()
}
