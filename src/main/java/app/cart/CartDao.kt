/*
 * Declares cart row storage: a live listing stream, suspending insert, removal and full read, and
 * a non-suspending date-based purge.
 */
package app.cart

import java.util.Date
import kotlinx.coroutines.flow.Flow

interface CartDao {

    fun observeListings(): Flow<List<CartListingDbo>>

    suspend fun insert(cartListing: CartListingDbo): Long

    suspend fun removeListing(listingKey: String)

    suspend fun all(): List<CartListingDbo>

    fun removeOldListings(date: Date): Int


}
