/*
 * Forwards a click on a conversation row to the adapter's onItemClick, passing the id of the item
 * at the holder's current position, or null when that item is null; clicks at invalid positions
 * are ignored.
 */
package chat.ui

import android.view.View
import app.delivery.switchmaps.isValidPosition
import app.conversation.ConversationViewHolder2
import app.ui.binding.AddressFormBinding

internal class ConversationClickListener(
    private val viewHolder: ConversationViewHolder2,
    private val adapter: ConversationListAdapter,
    binding: AddressFormBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (adapter.isValidPosition(viewHolder.adapterPosition)) {
            adapter.onItemClick.invoke(adapter.getItem(viewHolder.adapterPosition)?.id)
        }
    }
}
