/*
 * Tells the selection library which inbox row lies under a touch point, so a press can start or
 * extend a selection.
 */
package lanviria.conversation.view.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import lanviria.conversation.view.InboxViewHolder

class ConversationLookUp(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        // Returns null when the touch hits no child, or hits a holder that is not an
        // InboxViewHolder.
        return recyclerView.findChildViewUnder(e.x, e.y)
                ?.let { recyclerView.getChildViewHolder(it) as? InboxViewHolder }
                ?.let { it.inboxDetails() }
    }

}
