/*
 * Maps Paging load states to booleans saying whether the empty state should show, by wrapping each
 * downstream collector in an EmptyStateFlowMapperCollector.
 */
package lanviria.search.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lanviria.search.results.view.SearchFragment
import androidx.paging.CombinedLoadStates

class EmptyStateFlowMapper(
    val upstream: Flow<CombinedLoadStates>,
    val fragment: SearchFragment
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(EmptyStateFlowMapperCollector(collector, fragment))
    }
}
