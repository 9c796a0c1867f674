/*
 * Reports whether the DAO holds a delivery for the given listing key: true when getByListingKey
 * returns non-null.
 */
package app.delivery2

import app.dbo.DeliveryDao

class DeliveryExistsForListingUsecase(private val deliveriesDao: DeliveryDao) {
    //region <> Public Interface
    suspend operator fun invoke(listingKey: String): Boolean = deliveriesDao.getByListingKey(listingKey) != null
    //endregion
}
