/*
 * Function object that forwards each UserListingItem to fragment::onShareListing, bound when
 * constructed.
 */
package lanviria.home.listings.view

import user.listing.model.UserListingItem

class ShareListingCallback(fragment: ListingsFragment) : (UserListingItem) -> Unit by fragment::onShareListing
