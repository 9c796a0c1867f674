/*
 * Adapts a downstream Boolean collector to delivery lists, forwarding true for a non-empty list
 * and false otherwise.
 */
package app.profile.listeners

import app.dbo.DeliveryDbo
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyDeliveriesCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<DeliveryDbo>> {

    override suspend fun emit(value: List<DeliveryDbo>) {
        downstream.emit(value.isNotEmpty())
    }

}
