/*
 * Stores cart listings through CartDao and trims the cart after each insert. clean searches each
 * listing's key remotely, deletes keys whose search returns null, then purges entries older than
 * the DeliveryConfig.sevenDays window, returning both counts added.
 */
package app.cart.data

import app.cart2.CartListing
import app.delivery.switchmaps.DeliveryConfig
import lanviria.app.LanviriaApp
import lanviria.extensions.isNetworkException
import search.suggestions.data.SearchDataSourceHolder
import java.util.Date

class CartRepository(
    val cart: CartDao,
    private val remote: SearchDataSourceHolder
) {
    suspend fun addToCart(listing: CartListing) {
        cart.insert(listing)
        // Keep at most nine selections by dropping the first one.
        val all = cart.all()
        // Checked after the insert, so a tenth item makes size 10 and removes the entry that all()
        // returns first.
        if (all.size > 9) {
            cart.deleteById(all.first().listingKey)
        }
    }

    suspend fun removeFromCart(listingKey: String) = cart.deleteById(listingKey)

    suspend fun clean(): Int {
        // The cutoff is the current time minus sevenDays.first, converted to milliseconds by
        // sevenDays.second.
        val cutoffMillis = Date().time -
                DeliveryConfig.sevenDays.second.toMillis(DeliveryConfig.sevenDays.first)
        var removed = 0
        val all = cart.all()
        for (cartListing in all) {
            val key = cartListing.listingKey
            // Only network failures are kept as a failed result; anything else is rethrown.
            val result = try {
                Result.success(remote.search(key))
            } catch (e: Throwable) {
                if (!e.isNetworkException()) throw e
                Result.failure(e)
            }
            result.onFailure {
                LanviriaApp.component.errorReporter.reportException(RE_TAG, it)
            }.onSuccess {
                // A null search result counts the listing and deletes it; a reported network
                // failure keeps it.
                if (it == null) {
                    removed++
                    cart.deleteById(key)
                }
            }
        }
        val purgedOld = cart.deleteOlderThan(Date(cutoffMillis))
        return purgedOld + removed
    }

    companion object{
        private const val RE_TAG = "ErrorReporter"
    }
}
