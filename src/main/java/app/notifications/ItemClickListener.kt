/*
 * Opens a notification's link when its row is tapped, looking the item up by the holder's position
 * at click time.
 */
package app.notifications

import android.view.View
import app.delivery.switchmaps.isValidPosition
import app.ui.binding.DeliveryItemBinding

class ItemClickListener(
    private val holder: NotificationViewHolder,
    private val adapter: NotificationsAdapter,
    binding: DeliveryItemBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Does nothing if the position is invalid, the item is not loaded, or it has no link.
        if (adapter.isValidPosition(holder.adapterPosition)) {
            val item = adapter.getItem(holder.adapterPosition) ?: return
            adapter.onItemClick(item.link ?: return)
        }
    }
}
