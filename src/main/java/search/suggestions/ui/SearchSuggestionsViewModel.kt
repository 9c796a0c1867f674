/*
 * Exposes search history as a read-only state flow and reports added or removed queries to
 * analytics. On creation it starts collecting every stored history list, converts each one through
 * HistoryItemCollector, and publishes the result into historyState, replacing the previous value.
 */
package search.suggestions.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import search.suggestions.data.SearchSuggestionsRepository
import search.suggestions.model.SearchHistoryItem

class SearchSuggestionsViewModel(
    val repository: SearchSuggestionsRepository,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    // Null until the first history list has been collected.
    private val historyState = MutableStateFlow<List<SearchHistoryItem>?>(null)
    val history = historyState.asStateFlow()

    init {
        // Collection lasts until viewModelScope is cancelled when the view model is cleared.
        viewModelScope.launch {
            repository.searchHistoryStore.getAll().collect(HistoryItemCollector(object : FlowCollector<List<SearchHistoryItem>> {
                override suspend fun emit(value: List<SearchHistoryItem>) {
                    historyState.emit(value)
                }
            }))
        }
    }

    /**
     * Only reports to analytics and leaves stored history unchanged.
     */
    fun trackQueryAdded(query: String) = analytics.trackSearchQueryAdded(query)

    fun trackQueryRemoved(query: String) = analytics.trackSearchQueryRemoved(query)
}
