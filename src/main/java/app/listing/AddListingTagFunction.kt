package app.listing

/**
 * A tag typed in the add-tag dialog goes into the draft.
 */
class AddListingTagFunction(private val viewModel: ListingViewModel) : (String) -> Unit {
    override fun invoke(tag: String) {
        viewModel.addTag(tag.trim())
    }
}
