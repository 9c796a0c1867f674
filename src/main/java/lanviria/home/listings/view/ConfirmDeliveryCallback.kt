/*
 * Function object that forwards each UserListingItem to fragment::onConfirmDelivery, bound when
 * constructed.
 */
package lanviria.home.listings.view

import user.listing.model.UserListingItem

class ConfirmDeliveryCallback(fragment: ListingsFragment) : (UserListingItem) -> Unit by fragment::onConfirmDelivery
