/*
 * Answers delivery questions by combining two DeliveryDataSource instances, the signed-in Session
 * and a remote toggle; most calls return null, false or nothing while isDeliveryLoggiEnabled is
 * off. delivery() merges both sources, restrictions() caches its first non-null result in
 * cachedRestrictions, and syncRemote copies records that localStore lists since the last sync into
 * remoteApi.
 */
package delivery.data

import app.auth.Session
import app.config.remote.RemoteConfiguration
import country.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lanviria.app.LanviriaApp
import lanviria.backend.model.Price
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider

class DeliveryRepository @Inject constructor(
    private val localStore: DeliveryDataSource,
    val remoteApi: DeliveryDataSource,
    val featureToggle: RemoteConfiguration,
    private val sessionProvider: Provider<Session>,
) {
    /**
     * Set by restrictions(); once non-null it is returned on every later call, whatever country is
     * asked for.
     */
    var cachedRestrictions: DeliveryRestrictions? = null

    suspend fun delivery(key: String): Delivery? {
        if(!featureToggle.isDeliveryLoggiEnabled())
            return null
        val fromApi = remoteApi.findByKey(key)
        // A delivery missing from localStore yields null even when remoteApi has it.
        val fromLocal =  localStore.findByKey(key) ?: return null
        // With both found, the result is the localStore record with only paymentDocument taken
        // from remoteApi; otherwise the localStore record unchanged.
        return fromApi?.let {
            Delivery (
                status = fromLocal.status,
                key = fromLocal.key,
                deliveryLocation = fromLocal.deliveryLocation,
                deliveryAddressDetails = fromLocal.deliveryAddressDetails,
                pickupAddressDetails = fromLocal.pickupAddressDetails,
                pickupLocation = fromLocal.pickupLocation,
                createdAt = fromLocal.createdAt,
                modifiedAt = fromLocal.modifiedAt,
                listing = fromLocal.listing,
                buyer = fromLocal.buyer,
                seller = fromLocal.seller,
                trackingUrl = fromLocal.trackingUrl,
                paymentDocument = it.paymentDocument,
            )
        } ?: fromLocal
    }

    suspend fun isConfirmable(key: String): Boolean {
        if(!featureToggle.isDeliveryLoggiEnabled())
            return false
        val delivery = remoteApi.findByKey(key) ?: return false
        val seller = delivery.seller.key.name()
        val userId = sessionProvider.get().currentUser()?.key?.name()
        // True only for an unconfirmed delivery whose seller key name equals the signed-in user's.
        return delivery.status == DeliveryStatus.UNCONFIRMED && userId == seller
    }

    suspend fun isPurchasable(price: Price, listingKey: String, category: String, sellerKey: String, deliveryRestrictions: DeliveryRestrictions?): Boolean {
        if(!featureToggle.isDeliveryLoggiEnabled())
            return false
        val shouldBeFree = LanviriaApp.names?.contains(sellerKey) ?: false
        val userKey = sessionProvider.get().currentUser()?.key?.name()
        val mine = sellerKey == userKey
        // No stored delivery may refer to this listing; both purchase paths below require this.
        val noDeliveryYet = remoteApi.getAll().map { it.listing.key.name() }.contains(listingKey).not()
        // Sellers on the names list skip the price and category restrictions
        if (shouldBeFree && !mine && noDeliveryYet)
            return true
        // Otherwise all checks must pass, e.g. price 50 against max 100, an allowed category, no
        // delivery yet and another seller gives true; null restrictions gives false.
        return deliveryRestrictions?.let { restrictions ->
            price.amount <= restrictions.maxPriceAllowed.amount &&
                    restrictions.allowedCategories.contains(category) &&
                    noDeliveryYet &&
                    !mine
        } ?: false
    }

    suspend fun restrictions(country: Country): DeliveryRestrictions? {
        if(!featureToggle.isDeliveryLoggiEnabled())
            return null
        // A null fetch leaves the cache empty, so the next call fetches again.
        return cachedRestrictions?.let { cachedRestrictions }
            ?: localStore.fetchDeliveries(country).also { cachedRestrictions = it }
    }

    suspend fun syncRemote() {
        if(!featureToggle.isDeliveryLoggiEnabled())
            return
        // Start just after the last synced timestamp
        val last = remoteApi.getLastSyncedAt()
            ?.let { Date(it.time + 1) }

        // Adding one millisecond keeps records stamped exactly at the last sync from being sent
        // again; the listed records then go to remoteApi.
        localStore.listSince(last)
            .let {
                remoteApi.insertAll(it.toTypedArray())
            }
    }

    /**
     * The stored delivery of this listing, or null while it has none. The stored deliveries are
     * remoteApi's: the module hands the local data source in under that name.
     */
    fun observeDelivery(listingKey: String): Flow<Delivery?> = flow {
        // Emits one value and completes, so later changes to the store are not observed.
        emit(remoteApi.getAll().find { it.listing.key.name() == listingKey })
    }
}
