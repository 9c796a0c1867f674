/*
 * Handles a click by passing a FavoriteToggleAction, built for the same fragment, to the
 * fragment's runAfterLogin.
 */
package detail.support

import android.view.View
import app.listing2.PublishedListingViewItem
import lanviria.listing.detail.view.PublishedListingDetailFragment

class FavoriteClickListener(
    private val fragment: PublishedListingDetailFragment,
    item: PublishedListingViewItem,
): View.OnClickListener {

    override fun onClick(v: View) {
        fragment.runAfterLogin(FavoriteToggleAction(fragment))
    }
}
