/*
 * Opens listing editing for the clicked item's key through the fragment's companion helper,
 * without logging any analytics event.
 */
package detail.support

import android.view.View
import app.listing2.OwnerListingViewItem
import lanviria.listing.detail.view.OwnerListingDetailFragment

class OwnerDetailClickListener(private val fragment: OwnerListingDetailFragment, private val item: OwnerListingViewItem): View.OnClickListener {
    override fun onClick(v: View) {
        OwnerListingDetailFragment.openEditListing(fragment, item.key)
    }
}
