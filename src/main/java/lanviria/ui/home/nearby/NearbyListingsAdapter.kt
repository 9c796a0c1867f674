/*
 * Feeds paged listings into ListingStagingItemViewHolder cards, building each holder with the
 * shared ListingItemController and letting the paging library diff successive lists.
 */
package lanviria.ui.home.nearby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.mypopsy.android.R
import lanviria.databinding.ListitemListingBinding
import lanviria.ui.common.listings.ListingItemController
import lanviria.ui.listing.ListingInfoProvider

class NearbyListingsAdapter(
    private val listingItemController: ListingItemController
) : PagedListAdapter<ListingInfoProvider, ListingStagingItemViewHolder>(diffCallback) {

	companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ListingInfoProvider>() {
			// Rows are matched by the name of their key, so two listings whose keys are both null
			// also count as the same item.
			override fun areItemsTheSame(oldItem: ListingInfoProvider, newItem: ListingInfoProvider): Boolean = oldItem.key()?.name() == newItem.key()?.name()
			// Content equality relies on the providers' equals, which decides whether a matched
			// row is rebound.
			override fun areContentsTheSame(oldItem: ListingInfoProvider, newItem: ListingInfoProvider): Boolean =  oldItem == newItem
		}
	}

    override fun onBindViewHolder(holder: ListingStagingItemViewHolder, position: Int) {
        // getItem returns null for placeholder rows not yet loaded; such a holder keeps showing
        // whatever it was last bound to.
        getItem(position)?.let {
            holder.bindTo(it, R.color.grey_100)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingStagingItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemListingBinding.inflate(inflater, parent, false)
        return ListingStagingItemViewHolder(binding, listingItemController)
    }
}
