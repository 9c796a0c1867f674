/*
 * Feeds paged search results into a RecyclerView and picks one of two row layouts per item: the
 * owner layout for listings the user owns, and the shared search result layout otherwise.
 * getItemViewType picks a type number. onCreateViewHolder turns that number into the matching
 * holder and wires in the constructor's click callbacks. onBindViewHolder then hands the item and
 * the animate flag to the holder's bind. The inflater and corner radius are looked up from the
 * first parent that needs them and reused afterwards.
 */
package lanviria.search.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.notifications.ItemDiffCallback
import app.ui.binding.ListingBinding
import app.ui.binding.ListitemSearchResultBinding
import com.mypopsy.android.R
import search.SearchResultItem

class ListingAdapter(
    private val onSearchResultClick: (String) -> Unit,
    private val onFavoriteClick: (SearchResultItem, Boolean) -> Unit,
    private val onChatClick: (SearchResultItem, View) -> Unit,
    private val onCreateDeliveryClick: (SearchResultItem) -> Unit,
    private val onEditClick: (String) -> Unit,
    private val onShareClick: (String) -> Unit,
    private val hideActions: Boolean,
) : PagingDataAdapter<SearchResultItem, RecyclerView.ViewHolder>(ItemDiffCallback(3)) {

    var animate = true
    private var inflater: LayoutInflater? = null
    private var radius: Int? = null

    override fun getItemViewType(position: Int): Int {
        // A null item would mean placeholders are enabled, which the adapter treats as a
        // configuration error and throws on.
        val item = getItem(position) ?: error("This adapter should be configured with paging placeholders set to false")
        // 1 uses the owner layout, 2 and 3 share the search result layout
        return when {
            // Ownership is checked first, so an owned listing with a delivery key still gets type
            // 1.
            item.isOwnByTheUser -> 1
            item.hasDeliveryKey -> 3
            else -> 2
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns subclasses of SearchResultViewHolder,
     * and checkNotNull throws if the page item is missing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchResultViewHolder).bind(checkNotNull(getItem(position)), animate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        if (radius == null) {
            radius = parent.context.resources.getDimensionPixelSize(R.dimen.radius_listing_item)
        }

        return when (viewType) {
            1 -> OwnListingViewHolder(
                ListingBinding.inflateListingOwner(
                    checkNotNull(inflater),
                    parent,
                    false,
                ),
                onSearchResultClick = onSearchResultClick,
                onEditClick = onEditClick,
                onShareClick = onShareClick,
            )

            2, 3 -> ListingViewHolder(
                ListitemSearchResultBinding.inflate(
                    checkNotNull(inflater),
                    parent,
                    false,
                ),
                onSearchResultClick = onSearchResultClick,
                onFavoriteClick = onFavoriteClick,
                onChatClick = onChatClick,
                onCreateDeliveryClick = onCreateDeliveryClick,
                hideActions = hideActions,
            )

            else -> error("Unknown view type $viewType")
        }
    }

}
