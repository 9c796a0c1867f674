package search2

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import search.SearchResultItem
import search.SearchState

/**
 * Search screen states: loading, an empty-state screen, or paged result items.
 */
sealed class SearchUiState {
    class Loading : SearchUiState()
    class Empty(val emptyState: SearchState) : SearchUiState()
    class Content(val listingsFlow: Flow<PagingData<SearchResultItem>>) : SearchUiState()
}
