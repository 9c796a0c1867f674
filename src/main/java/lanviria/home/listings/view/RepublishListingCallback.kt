/*
 * Function object that forwards each UserListingItem to viewModel::republishListing, bound to the
 * given view model.
 */
package lanviria.home.listings.view

import app.listings.view.ListingsViewModel
import user.listing.model.UserListingItem

class RepublishListingCallback(viewModel: ListingsViewModel) :
    (UserListingItem) -> Unit by viewModel::republishListing
