/*
 * Chooses the search state when nothing has been typed, from the config flag and the active
 * filters: Cleared, Idle, a query state, or a suggested category.
 */
package search.emptystate

import search.SearchState
import app.search.filter.SearchFilters
import search2.SearchConfig

/**
 * A random category is chosen to suggest when no filter or query is set.
 */
class ObtainEmptyStateCoroutine(
    private val usecase: ObtainSearchEmptyStateUsecase,
    private val searchConfig: SearchConfig,
    private val query: SearchFilters
) {

    suspend operator fun invoke():SearchState{
        // This runs before the config check, so the category source is queried on every call, even
        // when the result is discarded.
        val lastSuggestedCategory=usecase.getRandomCategory()

        if(!searchConfig.suggestFiltersWhenEmpty){
            return SearchState.Cleared
        }
        when {
            // Date or price filters win over keywords, so Idle is returned when both kinds are
            // set.
            query.dateFilter != null || query.priceFilter != null -> {
                return SearchState.Idle
            }

            query.keyWords != null -> {
                // checkNotNull throws IllegalStateException if keyWords is set but its searchText
                // is null.
                return SearchState.QueryChanged(checkNotNull(query.keyWords?.searchText))
            }

            else -> {
                // A null category, after an empty or failed lookup, falls back to Cleared.
                return lastSuggestedCategory?.let {
                    SearchState.CategorySelected(
                        it.id,
                        it.title
                    )
                } ?: SearchState.Cleared
            }
        }
    }
}
