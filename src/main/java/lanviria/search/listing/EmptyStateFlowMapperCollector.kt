/*
 * Decides for each load-state update whether the search found nothing, emitting true only when the
 * source refresh has finished, the adapter holds no items, appending reached its end and the view
 * model already has a result list.
 */
package lanviria.search.listing

import kotlinx.coroutines.flow.FlowCollector
import lanviria.search.results.view.SearchFragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class EmptyStateFlowMapperCollector(
    val downstream: FlowCollector<Boolean>,
    val fragment: SearchFragment
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        val isLoaded = value.source.refresh is LoadState.NotLoading
        val isEmptyResultList = fragment.resultsAdapter.itemCount < 1
        val inEndOfList = value.append.endOfPaginationReached
        val isListIsNotNull = fragment.viewModel.resultItems.value != null
        downstream.emit(
            isLoaded &&
                    isEmptyResultList &&
                    inEndOfList &&
                    isListIsNotNull
        )
    }
}
