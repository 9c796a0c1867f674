/*
 * Same forwarding as the device adapter: each clicked id goes to
 * FeaturedListingDetailFragment.selectVariant with the held fragment.
 */
package lanviria.listing.detail.featured.view

class FeaturedVariantClickAdapter(private val fragment: FeaturedListingDetailFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        FeaturedListingDetailFragment.selectVariant(fragment, id)
    }
}
