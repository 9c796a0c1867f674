/*
 * Function object that forwards each UserListingItem to fragment::onListingClickCallback, bound
 * when constructed.
 */
package lanviria.home.listings.view

import user.listing.model.UserListingItem

class ListingClickCallback(fragment: ListingsFragment) : (UserListingItem) -> Unit by fragment::onListingClickCallback
