/*
 * Click listener for a delivery row. On each click it reads the holder's current adapter position,
 * then gives the item at that position, if there is one, to the adapter's onDeliveryClick.
 */
package deliveries.list

import android.view.View
import app.ui.binding.SearchResultsBinding
import delivery.list.ListDeliveryItem
import app.delivery.switchmaps.isValidPosition

class ItemClickListener(
    val holder: DeliveryViewHolder,
    val adapter: DeliveriesAdapter,
    binding: SearchResultsBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.isValidPosition(holder.adapterPosition)) {
            (adapter.getItem(holder.adapterPosition) as ListDeliveryItem?)?.let { delivery ->
                adapter.onDeliveryClick(delivery)
            }
        }
    }
}
