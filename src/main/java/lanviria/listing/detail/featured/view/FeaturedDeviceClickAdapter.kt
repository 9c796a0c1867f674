/*
 * Adapts a click callback by forwarding each clicked id to
 * FeaturedListingDetailFragment.selectVariant for the held fragment.
 */
package lanviria.listing.detail.featured.view

class FeaturedDeviceClickAdapter(private val fragment: FeaturedListingDetailFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        FeaturedListingDetailFragment.selectVariant(fragment, id)
    }
}
