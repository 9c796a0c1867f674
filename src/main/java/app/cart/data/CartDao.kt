package app.cart.data

import app.cart2.CartListing
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * deleteOlderThan returns how many rows it removed; clean adds that count.
 */
interface CartDao {
    suspend fun observeCart(): Flow<List<CartListing>>

    suspend fun all(): List<CartListing>

    suspend fun insert(listing: CartListing)

    suspend fun deleteById(id: String)

    // Purge selections that have lingered too long in the cart.
    suspend fun deleteOlderThan(before: Date): Int
}
