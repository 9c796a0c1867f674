/*
 * Logs an "add_description" event to every analytics tracker, then opens listing editing for the
 * item's key, so the event is recorded before navigation starts.
 */
package detail.support

import android.view.View
import app.listing2.OwnerListingViewItem
import lanviria.listing.detail.view.OwnerListingDetailFragment

class OwnerAddDescriptionClickListener (private val fragment: OwnerListingDetailFragment, private val item: OwnerListingViewItem): View.OnClickListener {
    override fun onClick(v: View) {
        for (tracker in fragment.viewModel.analytics.trackers) {
            tracker.logEvent("add_description")
        }
        OwnerListingDetailFragment.openEditListing(fragment, item.key)
    }
}
