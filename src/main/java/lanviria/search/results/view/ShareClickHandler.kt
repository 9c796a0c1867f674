/*
 * Tracks a share event, then starts sharing the clicked id using the fragment's context.
 */
package lanviria.search.results.view

import navigation.Intents

class ShareClickHandler(private val fragment: SearchFragment) : (String) -> Unit {

    override fun invoke(id: String) {
        fragment.apply {
            viewModel.analytics.get().trackShareListing()
            Intents.share(requireContext(), id)
        }
    }
}
