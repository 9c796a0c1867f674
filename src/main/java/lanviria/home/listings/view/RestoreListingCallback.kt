/*
 * Function object that forwards each UserListingItem to viewModel::restoreListing, bound to the
 * given view model.
 */
package lanviria.home.listings.view

import app.listings.view.ListingsViewModel
import user.listing.model.UserListingItem

class RestoreListingCallback(viewModel: ListingsViewModel) :
    (UserListingItem) -> Unit by viewModel::restoreListing
