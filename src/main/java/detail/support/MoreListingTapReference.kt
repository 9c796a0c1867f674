/*
 * Hands each tapped related listing on to the fragment's onMoreListingClick, holding the fragment
 * while this object lives.
 */
package detail.support

import lanviria.database.room.models.SimpleListing
import lanviria.listing.detail.view.ListingDetailFragment

class MoreListingTapReference(val fragment: ListingDetailFragment<*>): (SimpleListing) -> Unit {
    override fun invoke(listing: SimpleListing) {
        fragment.onMoreListingClick(listing)
    }
}
