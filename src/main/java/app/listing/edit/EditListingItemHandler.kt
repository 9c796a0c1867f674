/*
 * Publishes a loaded listing as the draft, then clears the loading flag.
 */
package app.listing.edit

import editing.EditableListing

class EditListingItemHandler(private val viewModel: EditListingViewModel) :
    (EditableListing) -> Unit {

    override fun invoke(listing: EditableListing) {
        viewModel.listingDraft.postValue(listing)
        viewModel.loading.postValue(false)
    }

}
