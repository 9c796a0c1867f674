package lanviria.search.listing

import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class NotLoadingFlowMapperCollector(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<CombinedLoadStates> {
    /**
     * Uses equals, so any other state, including errors, yields false.
     */
    override suspend fun emit(value: CombinedLoadStates) {
        // compares the refresh state with the shared load state instance
        downstream.emit(value.refresh is LoadState.NotLoading)
    }
}
