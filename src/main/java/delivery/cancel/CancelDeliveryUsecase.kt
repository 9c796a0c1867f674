/*
 * Cancels a delivery on the remote service first and then marks the stored copy cancelled. If the
 * remote call throws, the local row stays unchanged.
 */
package delivery.cancel

import app.dbo.DeliveryDao
import lanviria.delivery.data.remote.DeliveryStateRequest
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.network.LanviriaApi

class CancelDeliveryUsecase(private val remoteService: LanviriaApi, private val deliveryDao: DeliveryDao) {
    suspend fun cancelLocalDelivery(deliveryKey: String) {
        val delivery = deliveryDao.byKey(deliveryKey)
        // A key with no stored delivery is ignored without error.
        delivery?.let { deliveryDao.updateAll(delivery.copy(deliveryStatus = LegacyDeliveryStatus.cancelled)) }
    }

    suspend fun cancelDelivery(key: String) {
        remoteService.updateDeliveryState(key, DeliveryStateRequest.CANCELLED)
        cancelLocalDelivery(key)
    }

}
