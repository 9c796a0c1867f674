/*
 * Lists the actions on a listing; only ViewListing carries data, the ListingInfo to open.
 */
package app.listing2

import app.listing.model.ListingInfo

sealed class ListingAction {
    object Dismiss : ListingAction()

    object Confirm : ListingAction()

    class ViewListing(val listing: ListingInfo): ListingAction()

    object Cancel : ListingAction()
}
