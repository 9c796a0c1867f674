package lanviria.search.results.view

import kotlin.jvm.internal.FunctionReferenceImpl
import lanviria.listing.edit.view.EditListingActivity

class EditClickHandler(fragment: SearchFragment) :
    FunctionReferenceImpl(
        1,
        fragment,
        SearchFragment::class.java,
        "onEditClick",
        "onEditClick(Ljava/lang/String;)V",
        0
    ),
    (String) -> Unit {

    /**
     * Tracks the edit first, then opens EditListingActivity with the id as its key. requireContext
     * throws once detached.
     */
    override fun invoke(id: String) {
        (receiver as SearchFragment).apply {
            viewModel.analytics.get().trackEditListing()
            EditListingActivity.start(requireContext(), key = id)
        }
    }
}
