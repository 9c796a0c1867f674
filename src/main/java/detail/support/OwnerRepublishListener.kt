/*
 * Republishes the listing through the owner detail fragment on click; the listing view item
 * argument is not kept.
 */
package detail.support

import android.view.View
import app.listing2.OwnerListingViewItem
import lanviria.listing.detail.view.OwnerListingDetailFragment

class OwnerRepublishListener(
    private val fragment: OwnerListingDetailFragment,
    listing: OwnerListingViewItem
) : View.OnClickListener {
    override fun onClick(view: View) = OwnerListingDetailFragment.republishListing(fragment)
}
