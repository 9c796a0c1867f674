/*
 * Keeps only the load states whose refresh failed with a network error, delegating each collection
 * to a PagingStateFlowFilterCollector that is handed the fragment.
 */
package lanviria.search.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lanviria.search.results.view.SearchFragment
import androidx.paging.CombinedLoadStates

class PagingStateFlowFilter(
    val upstream: Flow<CombinedLoadStates>,
    val fragment: SearchFragment
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect(PagingStateFlowFilterCollector(collector, fragment))
    }
}
