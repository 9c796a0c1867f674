/*
 * Function object that forwards each UserListingItem to fragment::onEditListing, bound when
 * constructed.
 */
package lanviria.home.listings.view

import user.listing.model.UserListingItem

class EditListingCallback(fragment: ListingsFragment) : (UserListingItem) -> Unit by fragment::onEditListing
