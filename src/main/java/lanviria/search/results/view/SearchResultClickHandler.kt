/*
 * Opens the listing detail screen for the tapped result's id, using the fragment's context.
 */
package lanviria.search.results.view

import lanviria.listing.detail.view.ListingDetailActivity

class SearchResultClickHandler(private val fragment: SearchFragment) : (String) -> Unit {
    override fun invoke(listingId: String) {
        ListingDetailActivity.start(fragment.requireContext(), listingId)
    }
}
