/*
 * Applies a tapped category suggestion as the search's category filter: it records the empty-state
 * interaction, copies the current filters with the new category and invalidates paging so results
 * reload.
 */
package lanviria.search.listing

import android.view.View
import app.search.filter.CategoryFilter
import lanviria.search.results.view.SearchFragment
import search.SearchState

class CategoryClickListener(
    val fragment: SearchFragment,
    val item: SearchState
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.trackEmptyStateShown(item)
        (item as SearchState.CategorySelected).let {
            fragment.viewModel.filtersState.value
                ?.let { searchFilters ->
                    fragment.viewModel.filtersState.value =
                        searchFilters.copy(categoryFilter = CategoryFilter(it.categoryId, it.categoryName))
                    fragment.viewModel.invalidatePagingSource()
                }
        }
    }
}
