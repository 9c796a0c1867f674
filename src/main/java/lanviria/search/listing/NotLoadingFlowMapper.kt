package lanviria.search.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every upstream state maps to exactly one Boolean.
 */
class NotLoadingFlowMapper(
    val upstream: Flow<g1.j_2>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotLoadingFlowMapperCollector(collector))
    }
}
