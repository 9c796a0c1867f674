package app.delivery.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class BoletoSelectionCollector(
    private val flow: Flow<Unit?>,
    private val fragment: CreateDeliverySummaryFragment
) {

    /**
     * Suspends until the flow completes. Null emissions are ignored, and each non-null one sets
     * pendingEvent.
     */
    suspend fun collect() {
        flow.collect {
            if (it != null) {
                fragment.wizardViewModel.pendingEvent.value = Unit
            }
        }
    }
}
