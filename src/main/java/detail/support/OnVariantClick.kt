/*
 * Switches the detail screen to the chosen variant by passing that listing to the view model.
 */
package detail.support

import app.listing.model.PublishedListing

internal class OnVariantClick(private val viewModel: ListingDetailViewModel, private val variant: PublishedListing) {
    suspend fun run() {
        viewModel.handleListing(variant)
    }
}
