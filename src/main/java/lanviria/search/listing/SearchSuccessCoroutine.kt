/*
 * Feeds each PagingData page from the content's listings flow into the results adapter; upstream
 * work runs on the IO dispatcher while submitData runs in the caller's context.
 */
package lanviria.search.listing

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import lanviria.search.results.view.SearchFragment
import search2.SearchUiState
import kotlinx.coroutines.Dispatchers

suspend fun SearchFragment.onSearchSuccess(content: SearchUiState.Content) {
    content.listingsFlow
        .flowOn(Dispatchers.IO)
        .collect { page ->
            resultsAdapter.submitData(page)
        }
}
