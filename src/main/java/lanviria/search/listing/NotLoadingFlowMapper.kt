/*
 * Maps each load-state update to whether the combined refresh state is NotLoading, by wrapping
 * each collector in a NotLoadingFlowMapperCollector.
 */
package lanviria.search.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.CombinedLoadStates

class NotLoadingFlowMapper(
    val upstream: Flow<CombinedLoadStates>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotLoadingFlowMapperCollector(collector))
    }
}
