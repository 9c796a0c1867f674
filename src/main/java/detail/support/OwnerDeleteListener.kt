/*
 * On click, shows the owner actions dialog for the owner detail fragment; the listing view item
 * passed in is not stored.
 */
package detail.support

import android.view.View
import app.listing2.OwnerListingViewItem
import lanviria.listing.detail.view.OwnerListingDetailFragment

class OwnerDeleteListener(
    private val fragment: OwnerListingDetailFragment,
    listing: OwnerListingViewItem
) : View.OnClickListener {
    override fun onClick(view: View) = OwnerListingDetailFragment.showOwnerActionsDialog(fragment)
}
