/*
 * Deletes one listing by its key through the view model's repository and tracks the deletion; a
 * listing with a null key is skipped.
 */
package app.listings.view

import user.listing.model.UserListingItem

/**
 * Delete a listing.
 */
suspend fun deleteListing(viewModel: ListingsViewModel, listing: UserListingItem) {
    listing.listingKey?.let { key ->
        viewModel.listingRepository.delete(key)
        viewModel.analytics.trackAnnonceDelete(key)
    }
}
