/*
 * Room access to the deliveryentity table, offering suspend calls for one-shot reads and writes,
 * RxJava Maybe and Flowable and coroutine Flow for optional or observed reads, and a paging
 * factory. Every list is ordered newest lastUpdated first.
 */
package app.dbo

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.Date

@Dao interface DeliveryDao {
    /**
     * Returns at most the two most recently updated rows; all() below runs the identical query.
     */
    @Query("select * from deliveryentity order by lastUpdated DESC limit 2")
    suspend fun getLatestDeliveries(): List<DeliveryDbo>

    @Query("select * from deliveryentity order by lastUpdated DESC limit 2")
    suspend fun all(): List<DeliveryDbo>

    /**
     * REPLACE overwrites a row with the same primary key, and the returned Long is the inserted
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) fun insert(delivery: DeliveryDbo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAll(vararg deliveries: DeliveryDbo)

    @Query("select * from deliveryentity where `key` = :key") suspend fun byKey(key: String): DeliveryDbo
    /**
     * The Maybe completes empty when no row has this key.
     */
    @Query("select * from deliveryentity where `key` = :key") fun byKeyMaybe(key: String): Maybe<DeliveryDbo>

    @Update suspend fun updateAll(vararg deliveryentity: DeliveryDbo)

    /**
     * Re-emits the whole ordered list whenever the table changes.
     */
    @Query("select * from deliveryentity order by lastUpdated DESC") fun observeAllRx(): Flowable<List<DeliveryDbo>>

    /**
     * Emits null while no row has this key.
     */
    @Query("select * from deliveryentity where `key` = :key") fun observeByKey(key: String): Flow<DeliveryDbo?>

    @Query("select * from deliveryentity where `listingKey` = :listingKey") suspend fun getByListingKey(listingKey: String): DeliveryDbo?

    @Query("select * from deliveryentity where `listingKey` = :listingKey") fun observeByListing(listingKey: String): Maybe<DeliveryDbo>

    @Query("select * from deliveryentity order by lastUpdated DESC limit 1") fun getLatest(): Maybe<DeliveryDbo>

    /**
     * Emits the key, not an image path, of a delivery for this listing whose status is not
     * cancelled, failed or delivered.
     */
    @Query("select `key` from deliveryentity where deliveryStatus not in ('cancelled', 'failed', 'delivered') and `listingKey` = :listingKey") fun getImagePath(listingKey: String): Maybe<String>

    @Query("select * from deliveryentity order by lastUpdated DESC") fun pagingSource(): DataSource.Factory<Int, DeliveryDbo>

    /**
     * Rows are matched by primary key, which is createdAt.
     */
    @Delete fun delete(vararg delivery: DeliveryDbo)

    /**
     * Null when the table is empty.
     */
    @Query("select lastUpdated from deliveryentity order by lastUpdated DESC limit 1") suspend fun getLastUpdated(): Date?

    @Query("select * from deliveryentity order by lastUpdated DESC") fun observeAllFlowable(): Flow<List<DeliveryDbo>>
}
