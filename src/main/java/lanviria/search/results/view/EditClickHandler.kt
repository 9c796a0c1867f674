/*
 * Tracks an edit, then opens the listing editor with the clicked id as remote key and no listing
 * id.
 */
package lanviria.search.results.view

import lanviria.listing.edit.view.EditListingActivity

class EditClickHandler(private val fragment: SearchFragment) : (String) -> Unit {

    override fun invoke(id: String) {
        fragment.apply {
            viewModel.analytics.get().trackEditListing()
            EditListingActivity.start(requireContext(), listingId = null, remoteKey = id)
        }
    }
}
