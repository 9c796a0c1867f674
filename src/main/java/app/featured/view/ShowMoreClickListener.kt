/*
 * Click listener holding the featured listing detail fragment. Each click passes that fragment to
 * the class-level toggleDescription rather than calling a method on it.
 */
package app.featured.view

import android.view.View
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment

internal class ShowMoreClickListener(private val fragment: FeaturedListingDetailFragment) : View.OnClickListener {
    /**
     * Same action as DescriptionClickListener: both toggle the description.
     */
    override fun onClick(v: View) {
        FeaturedListingDetailFragment.toggleDescription(fragment)
    }
}
