/*
 * Writes a delivery DTO to the DAO after converting it to its DBO form.
 */
package app.delivery2

import app.dbo.DeliveryDao
import io.reactivex.Completable
import app.delivery.switchmaps.toDeliveryDbo
import lanviria.delivery.data.remote.DeliveryDto

/**
 * The write is deferred until the Completable is subscribed, runs on the subscribing thread, and
 * any exception from the DAO becomes its error.
 */
class InsertLocalDeliveryUsecase(private val deliveryDao: DeliveryDao) {
    //region <> Public Interface
    fun insert(delivery: DeliveryDto): Completable = Completable
        .fromAction { deliveryDao.insert(delivery.toDeliveryDbo()) }
    //endregion
}
