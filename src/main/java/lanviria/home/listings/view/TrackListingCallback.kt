/*
 * Function object that forwards each UserListingItem to fragment::onTrackListing, bound when
 * constructed.
 */
package lanviria.home.listings.view

import user.listing.model.UserListingItem

class TrackListingCallback(fragment: ListingsFragment) : (UserListingItem) -> Unit by fragment::onTrackListing
