/*
 * Shows paged inbox conversations, binding each row with its selection state from an optional
 * SelectionTracker keyed by conversation id. Every holder gets the delete callback. Row ids come
 * from lastUpdated, and the diff treats a row as unchanged only when lastUpdated and lastMessage
 * both match. setLoadingDone changes the isLoading flag of loaded items in place and redraws their
 * rows. Until setSelectionTracker is called, rows are bound with a null selection state.
 */
package lanviria.conversation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import lanviria.conversation.view.InboxItem
import lanviria.conversation.view.InboxViewHolder
import lanviria.databinding.ListitemInboxBinding

class InboxPagedAdapter(
    private val onConversationDelete: (String) -> Unit
) : PagedListAdapter<InboxItem, InboxViewHolder>(DIFF_CALLBACK) {

    init {
        setHasStableIds(true)
    }

    private var tracker: SelectionTracker<String>? = null

    fun setSelectionTracker(tracker: SelectionTracker<String>) {
        this.tracker = tracker
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemInboxBinding.inflate(inflater, parent, false)
        return InboxViewHolder(binding, onConversationDelete)
    }

    override fun onBindViewHolder(viewHolder: InboxViewHolder, position: Int) {
        val item = getItem(position)
        // With no tracker set, the selection argument is null; for a placeholder, the id passed to
        // isSelected is null.
        viewHolder.bind(item, tracker?.isSelected(item?.id))
    }

    /**
     * A placeholder, or an item without lastUpdated, uses its position as its id.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.lastUpdated?.time ?: position.toLong()

    /**
     * Scans every position and updates each loaded item whose id matches, not just the first; null
     * placeholders are skipped.
     */
    fun setLoadingDone(conversationId: String, isLoading: Boolean) {
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val item = getItem(i)
                if (item != null && item.id == conversationId) {
                    item.isLoading = isLoading
                    // The diff callback ignores isLoading, so this explicit notify is what rebinds
                    // the row to show the new flag.
                    notifyItemChanged(i)
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InboxItem>() {
            override fun areItemsTheSame(oldInboxItem: InboxItem, newInboxItem: InboxItem): Boolean = oldInboxItem.id == newInboxItem.id

            override fun areContentsTheSame(oldInboxItem: InboxItem, newInboxItem: InboxItem): Boolean =
                newInboxItem.lastUpdated == oldInboxItem.lastUpdated && newInboxItem.lastMessage == oldInboxItem.lastMessage
        }
    }
}
