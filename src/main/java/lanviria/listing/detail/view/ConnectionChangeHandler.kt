/*
 * On a true connectivity flag, resets the listing state to Empty, reloads the listing by its
 * current key and dismisses the map helper. A false flag does nothing.
 */
package lanviria.listing.detail.view

import app.listing2.ListingState

class ConnectionChangeHandler(private val fragment: ListingDetailFragment<*>) : (Boolean) -> Unit {

    override fun invoke(connected: Boolean) {
        if (connected) {
            val viewModel = fragment.viewModel
            viewModel.listingState.value = ListingState.Empty
            viewModel.loadListing(viewModel.listingKey)
            fragment.mapHelperLazy.value.dismiss()
        }
    }
}
