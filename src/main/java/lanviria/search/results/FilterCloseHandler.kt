/*
 * Removes one filter from the search by copying the activity's current SearchFilters with the
 * matching field set to null, then passing the copy to the activity's onResult. A keywords filter
 * also clears the search text field. Any other filter type throws an IllegalStateException, so
 * only these six kinds can be closed.
 */
package lanviria.search.results

import app.search.filter.CategoryFilter
import app.search.filter.DateFilter
import app.search.filter.Filter
import app.search.filter.KeywordsFilter
import app.search.filter.PositionFilter
import app.search.filter.PriceFilter
import app.search.filter.SortFilter

class FilterCloseHandler(private val activity: SearchActivity) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        // Throws if the filters have not been set yet.
        val prevSelected = checkNotNull(activity.viewModel.filters.value)
        val newFilters = when {
            filter is KeywordsFilter -> {
                // Clear the search edittext
                activity.clearSearchText()
                prevSelected.copy(keyWords = null)
            }
            filter is CategoryFilter -> prevSelected.copy(categoryFilter = null)
            filter is DateFilter -> prevSelected.copy(dateFilter = null)
            filter is SortFilter -> prevSelected.copy(sortFilter = null)
            filter is PositionFilter -> prevSelected.copy(positionFilter = null)
            filter is PriceFilter -> prevSelected.copy(priceFilter = null)
            else -> error(IllegalStateException("A $filter shouldn't be closed"))
        }
        activity.onResult(newFilters)
    }
}
