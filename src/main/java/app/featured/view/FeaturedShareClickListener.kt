/*
 * Click listener that keeps the featured listing detail fragment and asks it to share its listing
 * on every click.
 */
package app.featured.view

import android.view.View
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment

internal class FeaturedShareClickListener(private val fragment: FeaturedListingDetailFragment) : View.OnClickListener {
    /**
     * Calls shareListing; the clicked view is ignored.
     */
    override fun onClick(view: View?) {
        fragment.shareListing()
    }
}
