/*
 * Stores and reads deliveries in the local database through the DAO, converting between database
 * rows and the Delivery model with DeliveryMapper. Reads return mapped copies of rows, or a flow
 * that re-maps each row the DAO emits. Writes build one row per delivery and hand them all to the
 * DAO in a single call. Writing needs a logged-in user, because each row's conversation id depends
 * on which side of the delivery that user is on.
 */
package delivery.data

import app.dbo.DeliveryDao
import app.dbo.DeliveryDbo
import app.delivery.switchmaps.DeliveryMapper
import country.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import lanviria.app.LanviriaApp
import lanviria.database.SyncStatus
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import java.util.Date

class LocalDeliveryDataSource(
    private val dao: DeliveryDao
) : DeliveryDataSource {

    override suspend fun getAll(): List<Delivery> {

        return dao.getLatestDeliveries().map { itemDbo ->
            DeliveryMapper.toDeliveryFromDbo(itemDbo)
        }
    }

    override suspend fun insertAll(deliveries: Array<Delivery>) {

        val deliveryDbos: Array<DeliveryDbo> = deliveries.map { deliveryItem ->

            val currentUser = LanviriaApp.component
                .currentSession.get().currentUser()

            // The session is read again for every delivery. This fails with IllegalStateException
            // when no user is logged in or the user has no key name. Because it runs during the
            // mapping, one failure aborts insertAll before any row is written.
            val userKey = checkNotNull(currentUser?.key?.name())

            // The conversation id joins the other party's key and the listing key
            val convId = if (deliveryItem.buyer.key.name() == userKey) {
                deliveryItem.seller.key.name() + "-" + deliveryItem.listing.key.name()
            } else {
                deliveryItem.buyer.key.name() + "-" + deliveryItem.listing.key.name()
            }

            val deliveryStatus = when (deliveryItem.status) {
                DeliveryStatus.UNCONFIRMED ->
                    LegacyDeliveryStatus.unconfirmed
                DeliveryStatus.CONFIRMED ->
                    LegacyDeliveryStatus.confirmed
                DeliveryStatus.PROCESSING ->
                    LegacyDeliveryStatus.processing
                DeliveryStatus.CANCELLED ->
                    LegacyDeliveryStatus.cancelled
                DeliveryStatus.DELIVERED ->
                    LegacyDeliveryStatus.delivered
                DeliveryStatus.DELIVERING ->
                    LegacyDeliveryStatus.delivering
                DeliveryStatus.WAITING_PAYMENT ->
                    LegacyDeliveryStatus.waiting_payment
                DeliveryStatus.FAILED ->
                    LegacyDeliveryStatus.failed
                // Unknown has no stored value of its own here and is saved as failed.
                DeliveryStatus.UNKNOWN ->
                    LegacyDeliveryStatus.failed
            }

            // Every row written here is marked SYNCED, whatever its delivery status.
            return@map DeliveryDbo(
                conversationId = convId,
                key = deliveryItem.key,
                status = SyncStatus.SYNCED,
                createdAt = Date(deliveryItem.createdAt),
                modifiedAt = Date(deliveryItem.modifiedAt),
                deliveryStatus = deliveryStatus,
                listing = DeliveryMapper.toDeliveryListingDbo(deliveryItem.listing),
                buyer = DeliveryMapper.toDeliveryUserDbo(deliveryItem.buyer),
                seller = DeliveryMapper.toDeliveryUserDbo(deliveryItem.seller),
                paymentDocument = deliveryItem.paymentDocument
            )
        }.toTypedArray()

        // The DAO is called once, and only after every delivery has been converted.
        dao.insertAll(*deliveryDbos)
    }

    override suspend fun findByKey(key: String): Delivery? {

        return dao.byKey(key)?.let { dbo ->
            DeliveryMapper.toDeliveryFromDbo(dbo)
        }
    }

    override suspend fun listSince(date: Date?): List<Delivery> {
        // This loads every row and filters in memory. A null date keeps all rows; otherwise only
        // rows modified at or after date are kept.
        return dao.all().filter { dbo -> date == null || dbo.modifiedAt >= date }
            .map { dbo -> DeliveryMapper.toDeliveryFromDbo(dbo) }
    }

    override suspend fun observeByKey(key: String): Flow<Delivery?> {

        // Each emission is mapped on its own, and a null emission stays null downstream.
        return dao.observeByKey(key).map { dbo ->

            dbo?.let { deliveryDbo ->
                DeliveryMapper.toDeliveryFromDbo(deliveryDbo)
            }
        }
    }

    override suspend fun fetchDeliveries(country: Country): DeliveryRestrictions? {
        TODO("Not yet implemented")
    }

    override suspend fun getLastSyncedAt(): Date? {
        return dao.getLastUpdated()
    }
}
