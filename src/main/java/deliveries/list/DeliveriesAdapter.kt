/*
 * Shows paged delivery items in a RecyclerView, and the view type decides whether a row opens a
 * new status section. getItemViewType compares each item's status with the previous row's status
 * and returns the status ordinal only where a group begins. DeliveryViewHolder turns that ordinal
 * into a header. Each new holder gets an ItemClickListener, which reads the clicked item through
 * getItem and passes it to onDeliveryClick.
 */
package deliveries.list

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchResultsBinding
import com.mypopsy.android.R
import delivery.list.ListDeliveryItem
import androidx.paging.PagedListAdapter
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.utils.setRoundedCornersImageUrl

/**
 * Diff kind 0 casts both compared items to ListDeliveryItem, so every non-null item in the list
 * must be one.
 */
class DeliveriesAdapter(
    val onDeliveryClick: (ListDeliveryItem) -> Unit
) : PagedListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {

    // Made public so the item click listener can read the clicked item
    public override fun getItem(position: Int): Any? = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            SearchResultsBinding.bindDeliveryItem(LayoutInflater.from(parent.context).inflate(R.layout.item_delivery, parent, false))

        // The view type goes to the holder, so its header is set up once when the holder is
        // created. The listener gets the holder itself, not a position, and looks up the position
        // when the click happens.
        return DeliveryViewHolder(binding, viewType).also {
            binding.root.setOnClickListener(
                ItemClickListener(
                    it,
                    this,
                    binding
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val delivery = getItem(position) as? ListDeliveryItem
        // The first row has no previous row, so any non-null status there falls through to the
        // else branch and starts a section.
        val previousStatus = when {
            position < 1 -> null
            else -> getItem(position - 1)?.let { (it as? ListDeliveryItem)?.status }
        }
        val status = delivery?.status

        // Example: a previous row of confirmed and a current row of processing gives NO_POSITION,
        // so no header is shown. A previous row of delivered and a current row of confirmed gives
        // confirmed's ordinal, so a header is shown.
        return when {
            // NO_POSITION (-1) serves as the no-header view type. Null items and placeholders also
            // get it.
            status == null || status == previousStatus -> RecyclerView.NO_POSITION
            // both statuses belong to the confirmed group
            listOf(
                LegacyDeliveryStatus.confirmed,
                LegacyDeliveryStatus.processing
            ).let { confirmedStatuses ->
                confirmedStatuses.contains(status) && confirmedStatuses.contains(previousStatus)
            } -> RecyclerView.NO_POSITION
            // both statuses belong to the cancelled group
            listOf(
                LegacyDeliveryStatus.cancelled,
                LegacyDeliveryStatus.failed
            ).let {
                it.contains(status) && it.contains(previousStatus)
            } -> RecyclerView.NO_POSITION

            else -> status.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholders from the paged list skip binding, so a recycled view keeps whatever it
        // showed before.
        val delivery = getItem(position) as ListDeliveryItem?
        val holder = holder as DeliveryViewHolder

        delivery?.let {
            // The time is shown relative to now, using lastUpdated in milliseconds.
            holder.binding.txtDate.text =
                DateUtils.getRelativeTimeSpanString(delivery.lastUpdated.time).toString()

            holder.binding.imgListing.setRoundedCornersImageUrl(
                delivery.listingImage,
                holder.cornerRadius,
                R.drawable.bg_empty_img
            )
            holder.binding.txtStatusTitle.text = delivery.listingTitle
            holder.binding.txtStatusInfo.text = delivery.sellerUsername
        }
    }

}
