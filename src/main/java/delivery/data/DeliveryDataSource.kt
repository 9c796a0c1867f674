/*
 * Declares delivery storage and sync access: bulk read and insert, lookup and observation by key,
 * listing since an optional date, the last sync time, and per-country restrictions.
 */
package delivery.data

import country.Country
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface DeliveryDataSource {
    suspend fun getAll(): List<Delivery>
    suspend fun insertAll(orders: Array<Delivery>)
    suspend fun findByKey(key: String): Delivery?
    suspend fun listSince(date: Date?): List<Delivery>
    suspend fun observeByKey(key: String): Flow<Delivery?>
    suspend fun getLastSyncedAt(): Date?
    suspend fun fetchDeliveries(country: Country): DeliveryRestrictions?
}
