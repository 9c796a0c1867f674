/*
 * Adapts the cart DAO to the app.cart.data.CartDao contract by converting between stored rows and
 * CartListing values. Reads map each row through toCartListing, inserts build a CartListingDbo,
 * and deletes pass straight to the DAO. The observed stream is a hand-written Flow whose collector
 * maps lists only as they are collected.
 */
package app.cart

import app.cart2.CartListing
import app.delivery.switchmaps.toCartListing
import app.delivery.switchmaps.toListingPriceDbo
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocalCartDataSource(private val cartDao: CartDao) : app.cart.data.CartDao {

    class CartListingFlowCollector(
            private val collector: FlowCollector<List<CartListing>>
    ) :
            FlowCollector<List<CartListingDbo>> {

        /**
         * Each emitted row list is mapped in full, keeping its order, before reaching the
         * downstream collector, so an empty list is forwarded as an empty list.
         */
        override suspend fun emit(value: List<CartListingDbo>) {
            collector.emit(value.map { it.toCartListing() })
        }
    }

    // Maps every list of stored rows emitted by the DAO to cart listings.
    class CartListingFlow(private val flow: Flow<List<CartListingDbo>>) : Flow<List<CartListing>> {
        override suspend fun collect(collector: FlowCollector<List<CartListing>>) {
            flow.collect(
                    CartListingFlowCollector(collector)
            )
        }

    }

    override suspend fun observeCart(): Flow<List<CartListing>> {
        return CartListingFlow(cartDao.observeListings())
    }

    override suspend fun all(): List<CartListing> {
        return cartDao.all().map { it.toCartListing() }
    }

    /**
     * Stores data.image.url as the image string and converts the price with toListingPriceDbo; the
     * Long returned by the DAO is not used.
     */
    override suspend fun insert(data: CartListing) {
        cartDao.insert(
                CartListingDbo(
                        listingKey = data.listingKey,
                        title = data.title,
                        image = data.image.url,
                        addedToCart = data.addedToCart,
                        price = data.price.toListingPriceDbo()
                )
        )
    }

    override suspend fun deleteById(id: String) {
        cartDao.removeListing(id)
    }

    override suspend fun deleteOlderThan(before: Date): Int {
        return cartDao.removeOldListings(before)
    }


}
