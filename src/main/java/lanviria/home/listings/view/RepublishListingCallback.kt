package lanviria.home.listings.view

import listings.ListingsViewModel
import user.listing.model.UserListingItem

/**
 * Invoking this forwards to viewModel.republishListing, keeping the view model referenced.
 */
class RepublishListingCallback(viewModel: ListingsViewModel) :
    (UserListingItem) -> Unit by viewModel::republishListing
