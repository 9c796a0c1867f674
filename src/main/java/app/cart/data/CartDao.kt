package app.cart.data

import app.cart2.CartListing
import hj.g_2
import java.util.Date

/**
 * deleteOlderThan returns how many rows it removed; clean adds that count.
 */
interface CartDao {
    suspend fun observeCart(): g_2<List<CartListing>>

    suspend fun all(): List<CartListing>

    suspend fun insert(listing: CartListing)

    suspend fun deleteById(id: String)

    // Purge selections that have lingered too long in the cart.
    suspend fun deleteOlderThan(before: Date): Int
}
