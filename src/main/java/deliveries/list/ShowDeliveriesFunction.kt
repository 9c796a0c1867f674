/*
 * Gives each new paged delivery list to the activity's adapter. It shows the empty placeholder
 * only when the list has no items.
 */
package deliveries.list

import android.view.View
import androidx.paging.PagedList
import delivery.list.ListDeliveryItem
import lanviria.delivery.list.view.DeliveriesActivity

class ShowDeliveriesFunction(private val activity: DeliveriesActivity) :
    Function1<PagedList<ListDeliveryItem>, Unit> {
    override fun invoke(deliveries: PagedList<ListDeliveryItem>) {
        activity.deliveriesAdapter.submitList(deliveries as PagedList<Any>)
        activity.binding.emptyDeliveriesPlaceholder.visibility =
            when { deliveries.isNotEmpty() ->
                View.GONE else ->
                View.VISIBLE
            }
    }
}
