/*
 * Feeds the view model's hasDeliveries flag from the delivery DAO flow, with
 * NonEmptyDeliveriesCollector reducing each emitted list to whether it has entries; run suspends
 * while collecting.
 */
package app.profile.listeners

import kotlinx.coroutines.flow.FlowCollector

class CheckDeliveriesRoutine(private val viewModel: ProfileViewModel) {

    suspend fun run() {
        viewModel.getLocalDeliveryUsecase.dao.observeAllFlowable()
            .collect(NonEmptyDeliveriesCollector(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    viewModel.hasDeliveries.emit(value)
                }

            }))
    }

}
