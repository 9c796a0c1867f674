package lanviria.search.listing

import kotlinx.coroutines.flow.FlowCollector
import lanviria.search.results.view.SearchFragment

class EmptyStateFlowMapperCollector(
    val downstream: FlowCollector<Boolean>,
    val fragment: SearchFragment
) : FlowCollector<g1.j_2> {
    /**
     * True only when all four hold. itemCount is read at emit time, so it reflects the adapter,
     * not this state.
     */
    override suspend fun emit(value: g1.j_2) {
        val isLoading = value.d.a is g1.d0_2.c_2
        val isEmptyResultList = fragment.resultsAdapter.itemCount < 1
        val inEndOfList = value.c_5.a
        // A null results value keeps the empty state hidden.
        val isListIsNotNull = fragment.viewModel.resultsFlow.value != null
        downstream.emit(
            isLoading &&
                    isEmptyResultList &&
                    inEndOfList &&
                    isListIsNotNull
        )
    }
}
