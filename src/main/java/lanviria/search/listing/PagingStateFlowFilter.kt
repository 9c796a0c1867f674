package lanviria.search.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lanviria.search.results.view.SearchFragment

/**
 * Each collect wraps the collector anew, so no state is kept between collections.
 */
class PagingStateFlowFilter(
    val upstream: Flow<g1.j_2>,
    val fragment: SearchFragment
) : Flow<g1.j_2> {
    override suspend fun collect(collector: FlowCollector<g1.j_2>) {
        upstream.collect(PagingStateFlowFilterCollector(collector, fragment))
    }
}
