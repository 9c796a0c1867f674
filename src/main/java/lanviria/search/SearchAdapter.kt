/*
 * RecyclerView adapter that shows search results as a list that only grows until it is cleared.
 * addAll appends a batch and reports just the inserted range, and clear empties the list and
 * reports the removal. Each row is bound through ListingStagingItemViewHolder with the shared
 * ListingItemController.
 */
package lanviria.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanviria.databinding.ListitemListingBinding
import lanviria.ui.common.listings.ListingItemController
import lanviria.ui.home.nearby.ListingStagingItemViewHolder
import lanviria.ui.listing.ListingInfoProvider
import lanviria.util.Collections

class SearchAdapter(private val listingItemController: ListingItemController) : RecyclerView.Adapter<ListingStagingItemViewHolder>() {
    private val listings = ArrayList<ListingInfoProvider>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingStagingItemViewHolder {
        val binding = ListitemListingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListingStagingItemViewHolder(binding, listingItemController)
    }

    override fun onBindViewHolder(holder: ListingStagingItemViewHolder, position: Int) {
        holder.bindTo(listings[position], 0)
    }

    override fun getItemCount() = listings.size

    fun addAll(listings: List<ListingInfoProvider>) {
        if (Collections.isEmpty(listings)) return
        // The first new position, read before the append. For example, 20 existing items plus 10
        // new ones reports the range 20 to 29.
        val pos = itemCount
        this.listings.addAll(listings)
        notifyItemRangeInserted(pos, listings.size)
    }

    fun clear() {
        val oldCount = listings.size
        listings.clear()
        // Skipped when the list was already empty, so no zero-length removal is reported.
        if (oldCount > 0) notifyItemRangeRemoved(0, oldCount)
    }
}
