/*
 * Click listener for the featured listing detail screen. Each click hands its fragment to
 * FeaturedListingDetailFragment.toggleDescription, which is called through the class rather than
 * the instance.
 */
package app.featured.view

import android.view.View
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment

internal class DescriptionClickListener(private val fragment: FeaturedListingDetailFragment) : View.OnClickListener {
    /**
     * Same action as ShowMoreClickListener: both toggle the description.
     */
    override fun onClick(v: View) {
        FeaturedListingDetailFragment.toggleDescription(fragment)
    }
}
