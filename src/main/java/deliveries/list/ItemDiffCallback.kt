/*
 * Gives DiffUtil identity and content checks for the single item type chosen by kind, and casts
 * both items to that type.
 */
package deliveries.list

import androidx.recyclerview.widget.DiffUtil
import app.search.filter.Filter
import delivery.list.ListDeliveryItem
import lanviria.database.room.models.SimpleListing

// kind selects the compared item type: 0 deliveries, 1 listings, 2 filters, otherwise strings
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // Two delivery items that both have null keys count as the same item.
            0 -> (oldItem as ListDeliveryItem).key == (newItem as ListDeliveryItem).key
            1 -> (oldItem as SimpleListing).id.name() == (newItem as SimpleListing).id.name()
            // A filter is the same item only if it is fully equal, while its contents are compared
            // by label alone.
            2 -> (oldItem as Filter) == (newItem as Filter)
            else -> (oldItem as String) == (newItem as String)
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as ListDeliveryItem) == (newItem as ListDeliveryItem)
            1 -> (oldItem as SimpleListing) == (newItem as SimpleListing)
            2 -> (oldItem as Filter).getLabel() == (newItem as Filter).getLabel()
            else -> (oldItem as String) == (newItem as String)
        }
    }
}
