package lanviria.search.listing

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import lanviria.search.results.view.SearchFragment
import results.SearchResultState

/**
 * Suspends until listingsFlow completes. Each page is handed to the adapter in order.
 */
suspend fun SearchFragment.onSearchSuccess(content: SearchResultState.Content) {
    // flowOn only moves upstream work. The collect block still runs in the caller's context.
    content.listingsFlow
        .flowOn(ej.o0_2.c)
        .collect { page ->
            resultsAdapter.submitData(page)
        }
}
