/*
 * On click, clears the search text when hosted in a SearchActivity, records the empty-state
 * interaction, then removes the keywords from the current filters and reloads paging.
 */
package lanviria.search.listing

import android.view.View
import lanviria.search.results.SearchActivity
import lanviria.search.results.view.SearchFragment
import search.SearchState

class RemoveKeywordsClickListener(
    val fragment: SearchFragment,
    val item: SearchState
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.activity as? SearchActivity)?.clearSearchText()
        fragment.viewModel.trackEmptyStateShown(item)
        // With no filters state yet, neither the keywords change nor the paging source is
        // invalidated.
        fragment.viewModel.filtersState.value?.let {
            fragment.viewModel.filtersState.value =
                it.copy(keyWords = null)
            fragment.viewModel.invalidatePagingSource()
        }
    }
}
