/*
 * Filter stage behind LoadingFlowFilter; a false value is swallowed without emitting anything, and
 * true is forwarded unchanged.
 */
package lanviria.search.listing

import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowFilterCollector(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // only true values are passed on
        if (value) {
            downstream.emit(value)
        }
    }
}
