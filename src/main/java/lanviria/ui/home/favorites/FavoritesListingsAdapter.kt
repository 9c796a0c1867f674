/*
 * Feeds favorite listings to the grid through ListAdapter, which diffs each submitted list against
 * the current one with DIFF_CALLBACK. Every view holder gets its own
 * FavoritesListingItemController around the shared controller. Its unfavorite callback resubmits
 * the list without that listing, so the cell leaves the grid at once while the delegate still
 * handles the change.
 */
package lanviria.ui.home.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import lanviria.databinding.ListitemListingBinding
import lanviria.models.core.Image
import lanviria.ui.common.listings.ListingItemController
import lanviria.ui.home.nearby.ListingStagingItemViewHolder
import lanviria.ui.listing.ListingInfoProvider

class FavoritesListingsAdapter(private val listingItemController: ListingItemController)
    : ListAdapter<ListingInfoProvider,ListingStagingItemViewHolder>(DIFF_CALLBACK)
{
    /**
     * The latest list given, which changes as soon as setFavorites is called. Binding and the item
     * count read the adapter's current list, which changes when the diff is dispatched.
     */
    private var favorites: List<ListingInfoProvider> = ArrayList()

    fun setFavorites(newFavorites: List<ListingInfoProvider>) {
        favorites = newFavorites
        submitList(favorites)
    }


    override fun onBindViewHolder(holder: ListingStagingItemViewHolder, position: Int) {
        // Requires each listing to have at least one image whose first entry is an Image; an empty
        // images list makes first() throw NoSuchElementException.
        holder.bindTo(getItem(position), (getItem(position).images().first() as Image).color())
        holder.disableContact()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingStagingItemViewHolder {
        val binding = ListitemListingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return ListingStagingItemViewHolder(binding, FavoritesListingItemController(listingItemController, ::onFavoriteClick))
    }

    private fun onFavoriteClick(listingInfoProvider: ListingInfoProvider) {
        setFavorites(favorites.toMutableList().apply {
            // Removes only the first element equal to the argument; if none matches, the same
            // contents are resubmitted and no row changes.
            remove(listingInfoProvider)
        })
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    companion object {

        /**
         * Equality depends on storage kind. A listing is compared by its local dbo if both sides
         * have one, otherwise by remote listing, and a pair with neither in common counts as
         * different.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListingInfoProvider>() {
            override fun areItemsTheSame(oldItem: ListingInfoProvider, newItem: ListingInfoProvider): Boolean {

                // Dbo items are unique by "title" and "status"
                if (oldItem.dbo() != null && newItem.dbo() != null) {
                    return oldItem.dbo()?.title() == newItem.dbo()?.title() &&
                            oldItem.dbo()?.status() == newItem.dbo()?.status()
                }

                // Fetched remote items have a Key
                return if (oldItem.remoteListing() != null && newItem.remoteListing() != null) {
                    // Also reached when only one side has a dbo; two remote listings with null
                    // keys are never treated as the same item.
                    oldItem.remoteListing()?.key() != null && oldItem.remoteListing()?.key() == newItem.remoteListing()?.key()
                } else false

            }

            override fun areContentsTheSame(oldItem: ListingInfoProvider, newItem: ListingInfoProvider): Boolean {

                //Anouncement stored in local database
                if(oldItem.dbo() != null && newItem.dbo() != null)
                    // An item matched by title and status, for example both titled X with equal
                    // status, still rebinds if any other dbo field differs.
                    return oldItem.dbo() == newItem.dbo();

                // Anouncement fetched from remote server
                if (oldItem.remoteListing() != null && newItem.remoteListing() != null)
                    return oldItem.remoteListing() == newItem.remoteListing()

                return false
            }
        }
    }
}
