/*
 * Passes on only true values from a boolean flow by wrapping each collector in a
 * LoadingFlowFilterCollector.
 */
package lanviria.search.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowFilter(val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoadingFlowFilterCollector(collector))
    }
}
