package lanviria.search.listing

import kotlinx.coroutines.flow.FlowCollector

class NotLoadingFlowMapperCollector(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<g1.j_2> {
    /**
     * Uses equals, so any other state, including errors, yields false.
     */
    override suspend fun emit(value: g1.j_2) {
        // compares the refresh state with the shared load state instance
        downstream.emit(value.a == g1.d0_2.b_2.b)
    }
}
