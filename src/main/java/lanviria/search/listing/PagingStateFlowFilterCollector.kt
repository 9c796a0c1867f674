package lanviria.search.listing

import lanviria.extensions.isNetworkException
import kotlinx.coroutines.flow.FlowCollector
import lanviria.search.results.view.SearchFragment

class PagingStateFlowFilterCollector(
    val downstream: FlowCollector<g1.j_2>,
    val fragment: SearchFragment
) : FlowCollector<g1.j_2> {
    /**
     * A null error or a non-error state fails either the safe cast or the == true check, so it is
     * dropped.
     */
    override suspend fun emit(value: g1.j_2) {
        // only load states whose refresh failed with a network error are passed on
        if ((value.a as? g1.d0_2.a_2)?.b?.isNetworkException == true) {
            downstream.emit(value)
        }
    }
}
