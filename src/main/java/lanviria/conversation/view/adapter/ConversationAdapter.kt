/*
 * Shows a paged conversation as a list whose rows use a left-hand inbound layout or a right-hand
 * outbound layout. getItemViewType picks the layout from each message's isMine(),
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder passes the
 * item at that position, which may be a null placeholder, to the holder. Row ids and the diff
 * callback both key on messageId, so a message keeps its row across page updates. Only inbound
 * holders get userListener.
 */
package lanviria.conversation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.mypopsy.android.R
import lanviria.conversation.view.ConversationItem
import lanviria.conversation.view.ConversationViewHolder
import lanviria.conversation.view.InboundViewHolder
import lanviria.conversation.view.OutboundViewHolder
import lanviria.databinding.ItemMessageLeftBinding
import lanviria.databinding.ItemMessageRightBinding
import lanviria.models.Key
import lanviria.models.core.User

class ConversationAdapter(
    private val userListener: (Key<User>) -> Unit
) : PagedListAdapter<ConversationItem, ConversationViewHolder>(ConversationItemDiffCallback()) {

    companion object {
        private const val TYPE_OUTBOUND = 2
        private const val TYPE_INBOUND = 1
    }

    init {
        // Stable ids must be switched on before the adapter is attached to a RecyclerView;
        // getItemId below supplies them.
        setHasStableIds(true)
    }

    var reviewUserName: String? = null

    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        // A null placeholder makes the safe call yield null, and null == false is false, so
        // placeholders and own messages are outbound; only an item whose isMine() returns false is
        // inbound.
        return if (message?.isMine() == false) TYPE_INBOUND else TYPE_OUTBOUND
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        // getItemViewType only ever returns the two constants, so the throwing branch is reached
        // only by some other viewType.
        val holder = when (viewType) {
            TYPE_INBOUND -> {
                val binding: ItemMessageLeftBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_left,
                    parent,
                    false
                )
                InboundViewHolder(binding, userListener = userListener)
            }

            TYPE_OUTBOUND -> {
                val binding: ItemMessageRightBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_right,
                    parent,
                    false
                )
                OutboundViewHolder(binding)
            }
            else -> throw IllegalStateException("No type found: $viewType")
        }
        return holder
    }

    override fun getItemId(position: Int): Long {
        super.getItemId(position)
        // A placeholder that has not loaded yet falls back to its position, e.g. an unloaded row
        // at position 5 gets id 5.
        return getItem(position)?.messageId ?: position.toLong()
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class ConversationItemDiffCallback : DiffUtil.ItemCallback<ConversationItem>() {
        override fun areItemsTheSame(oldItem: ConversationItem, newItem: ConversationItem): Boolean =
            oldItem.messageId == newItem.messageId

        /**
         * Contents are compared with equals, so any difference it sees rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ConversationItem, newItem: ConversationItem): Boolean =
            oldItem == newItem
    }
}
