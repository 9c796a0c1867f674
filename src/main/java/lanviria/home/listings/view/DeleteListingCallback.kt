/*
 * Function object that forwards each UserListingItem to fragment::onDeleteListing, bound when
 * constructed.
 */
package lanviria.home.listings.view

import user.listing.model.UserListingItem

class DeleteListingCallback(fragment: ListingsFragment) : (UserListingItem) -> Unit by fragment::onDeleteListing
