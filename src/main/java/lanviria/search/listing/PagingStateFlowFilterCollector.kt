package lanviria.search.listing

import lanviria.extensions.isNetworkException
import kotlinx.coroutines.flow.FlowCollector
import lanviria.search.results.view.SearchFragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class PagingStateFlowFilterCollector(
    val downstream: FlowCollector<CombinedLoadStates>,
    val fragment: SearchFragment
) : FlowCollector<CombinedLoadStates> {
    /**
     * A null error or a non-error state fails either the safe cast or the == true check, so it is
     * dropped.
     */
    override suspend fun emit(value: CombinedLoadStates) {
        // only load states whose refresh failed with a network error are passed on
        if ((value.refresh as? LoadState.Error)?.error?.isNetworkException == true) {
            downstream.emit(value)
        }
    }
}
