/*
 * Tells RecyclerView selection which item lies under a touch, using mode to pick the conversation
 * lookup or the listing lookup. Each lookup finds the child view at the event coordinates, takes
 * its view holder, and wraps a matching holder in a key provider that serves as the item details.
 * A touch outside any child, or on a holder of another type, yields null, so no selection starts
 * there.
 */
package app.ui.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ConversationItemKeyProvider
import app.conversation.ConversationViewHolder2
import app.listing.ui.DeliveryViewHolder
import app.listing.ui.ListingKeyProvider
import app.listing.ui.ListingViewHolder
import com.mypopsy.android.R
import lanviria.extensions.showQuickToast

// mode 0 works on conversations, any other value on user listings
class ItemTouchDelegate(val recyclerView: RecyclerView, val mode: Int) : ItemDetailsLookup<String>() {

    override fun getItemDetails(event: MotionEvent) = when (mode) {
        0 -> findTouchTargetConversation(event)
        else -> findTouchTargetListing(event)
    }

    private fun findTouchTargetListing(event: MotionEvent): ItemDetailsLookup.ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y) ?: return null
        val holder = recyclerView.getChildViewHolder(view)
        // A delivery row shows a toast and then falls through to null, so deliveries can never be
        // selected.
        when (holder) {
            is DeliveryViewHolder -> view.context.showQuickToast(R.string.message_delivery_in_progress)
            is ListingViewHolder -> return ListingKeyProvider(holder)
        }
        return null
    }

    private fun findTouchTargetConversation(event: MotionEvent): ItemDetailsLookup.ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y) ?: return null
        val holder = recyclerView.getChildViewHolder(view)
        when (holder) {
            is ConversationViewHolder2 -> return ConversationItemKeyProvider(holder)
        }
        return null
    }

}
