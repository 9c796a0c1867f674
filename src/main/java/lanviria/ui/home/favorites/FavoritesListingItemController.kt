/*
 * Wraps a ListingItemController for cells in the favorites grid. Every listing reports as
 * favorite, and all actions go to the delegate, except that unfavoriting first calls
 * onFavoriteClick so the owner can drop the item.
 */
package lanviria.ui.home.favorites

import android.content.Context
import lanviria.ui.common.listings.ListingItemController
import lanviria.ui.listing.ListingInfoProvider
import lanviria.utils.LoginActionDispatcher

class FavoritesListingItemController(
    private val delegate: ListingItemController,
    private val onFavoriteClick: (ListingInfoProvider) -> Unit) : ListingItemController
{
    override fun isFavorite(listing: ListingInfoProvider) = true

    override fun setFavorite(listing: ListingInfoProvider, favorite: Boolean, viewCallback: () -> Unit) {
        // Only removal triggers the callback; setting favorite to true just reaches the delegate.
        if(!favorite) {
            onFavoriteClick(listing)
        }
        delegate.setFavorite(listing, favorite, viewCallback)
    }

    override fun sendMessage(context: Context, listing: ListingInfoProvider, viewCallback: () -> Unit) {
        delegate.sendMessage(context, listing, viewCallback)
    }

    override fun addLoginActionDispatcher(dispatcher: LoginActionDispatcher) {
        delegate.addLoginActionDispatcher(dispatcher)
    }
}
