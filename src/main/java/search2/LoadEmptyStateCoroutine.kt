package search2

import app.search.filter.SearchFilters
import kotlinx.coroutines.withContext
import search.emptystate.ObtainEmptyStateCoroutine

class LoadEmptyStateCoroutine(
    private val viewModel: SearchViewModel,
    private val emptyState: SearchFilters
) {
    suspend operator fun invoke() {
        val state = with(viewModel) {
            // This local shadows the emptyState property, so the filters are reached through
            // this@LoadEmptyStateCoroutine below.
            val emptyState = obtainEmptyStateUsecase.get()
            withContext(emptyState.dispatcher) {
                ObtainEmptyStateCoroutine(emptyState, config, this@LoadEmptyStateCoroutine.emptyState)()
            }
        }
        // The state is published before the analytics event, which reports its source.
        viewModel.resultsState.value = SearchUiState.Empty(state)
        viewModel.trackEmptyStateShown(state)
    }
}
