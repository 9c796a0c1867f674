/*
 * Collects the view model's history flow into the suggestions list. The list is shown only when
 * non-empty, and each list is submitted to the adapter.
 */
package search.suggestions.ui

import android.view.View
import lanviria.search.suggestions.view.SearchSuggestionsFragment

class SetupObserversCollector(
    private val fragment: SearchSuggestionsFragment
) {

    suspend fun collect() {
        fragment.viewModel.history.collect {
            // A null emission is skipped, leaving the current visibility and contents in place.
            it ?: return@collect
            fragment.binding.recyclerSuggestions.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            fragment.suggestionsAdapter.submitList(it)
        }
    }
}
