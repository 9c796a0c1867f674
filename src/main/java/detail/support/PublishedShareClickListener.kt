/*
 * A click listener that asks the published listing detail fragment to share the listing. Which
 * view was clicked is ignored.
 */
package detail.support

import android.view.View
import lanviria.listing.detail.view.PublishedListingDetailFragment

internal class PublishedShareClickListener(private val fragment: PublishedListingDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.shareListing()
    }
}
