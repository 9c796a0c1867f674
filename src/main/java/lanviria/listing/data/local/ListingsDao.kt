/*
 * Declares the Room queries and writes for the `listing` table and the read-only
 * `listing_delivery_status` table. Reads come back in several shapes: suspend lists, Rx
 * `Flowable`/`Single`/`Maybe`, and paging `DataSource.Factory` objects. Rows are mostly filtered
 * on their `sync_status` text (`SYNCED`, `UPDATED`, `ADDED`, `DELETED`), so a row marked `DELETED`
 * stays in the table until `delete` or `deleteAll` removes it. Writes go through `insert` with
 * replace-on-conflict, `update` with abort-on-conflict, `delete` by primary key, or the
 * transactional `deleteAndInsert`.
 */
package lanviria.listing.data.local

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date
import lanviria.database.SyncStatus
import lanviria.listing.data.remote.ListingStatus

@Dao
interface ListingsDao {

    @Query(
        "SELECT * FROM listing " +
            "ORDER BY sync_status ASC, id ASC"
    )
    suspend fun all(): List<ListingDbo>

    @Query(
        "SELECT * FROM listing " +
            "WHERE sync_status != 'DELETED'" +
            "ORDER BY sync_status ASC, id ASC"
    )
    suspend fun allNotDeleted(): List<ListingDbo>

    @Query(
        "SELECT * FROM listing " +
            "WHERE sync_status = :status " +
            "ORDER BY id ASC"
    )
    /**
     * Runs the same SQL as `byStatusFlowable` but returns a single snapshot instead of a stream.
     */
    suspend fun byStatus(status: SyncStatus): List<ListingDbo>

    @Query(
        "SELECT * FROM listing " +
            "WHERE sync_status = :status " +
            "ORDER BY id ASC"
    )
    /**
     * Room re-runs this query and emits a new list each time the `listing` table changes.
     */
    fun byStatusFlowable(status: SyncStatus): Flowable<List<ListingDbo>>

    @Query(
        "SELECT * FROM listing " +
            "WHERE state = :state " +
            "ORDER BY id ASC"
    )
    suspend fun byState(state: ListingStatus): List<ListingDbo>

    @Query(
        "SELECT * FROM listing " +
            "WHERE sync_status = :status " +
            "ORDER BY sync_status ASC, id ASC"
    )
    /**
     * The WHERE clause fixes `sync_status` to one value, so the ordering reduces to `id`.
     */
    fun listingsDataSourceByStatus(status: SyncStatus): DataSource.Factory<Int, ListingDbo>

    @Query(
        "SELECT * FROM listing " +
            "WHERE sync_status = 'SYNCED'" +
            "ORDER BY id ASC"
    )
    fun syncedListingsDataSource(): DataSource.Factory<Int, ListingDbo>

    @Query(
        "SELECT * FROM listing " +
            "WHERE sync_status = 'SYNCED' AND key NOT LIKE :exclusionKey " +
            "ORDER BY id ASC"
    )
    /**
     * `exclusionKey` is a LIKE pattern, so wildcards apply; for example, passing `tmp%` hides
     * every synced row whose key starts with `tmp`.
     */
    fun syncedListingsDataSourceWithExclusion(exclusionKey: String): DataSource.Factory<Int, ListingDbo>

    @Query("SELECT * FROM listing_delivery_status ORDER BY sync_status ASC, id ASC")
    fun deliveryListingsDataSource(): DataSource.Factory<Int, ListingDeliveryStatusDbo>

    @Query("SELECT * FROM listing_delivery_status WHERE mode = 'DELIVERY' ORDER BY sync_status ASC, id ASC")
    fun deliveryListingsDataSourceOnlyDeliveries(): DataSource.Factory<Int, ListingDeliveryStatusDbo>

    @Query("SELECT * FROM listing_delivery_status WHERE current_status = :listingStatus ORDER BY sync_status ASC, id ASC")
    fun deliveryListingsDataSourceByStatus(listingStatus: ListingStatus): DataSource.Factory<Int, ListingDeliveryStatusDbo>

    /**
     * The query is wrapped in `%` on both sides, so any substring of the title matches; a `%` or
     * `_` inside `query` also acts as a wildcard.
     */
    @Query("SELECT * FROM listing_delivery_status WHERE mode = 'DELIVERY' AND title LIKE '%' || :query || '%' ORDER BY sync_status ASC, id ASC")
    fun deliveryListingsDataSourceByPartOfTitle(query: String): DataSource.Factory<Int, ListingDeliveryStatusDbo>

    @Query(
        "SELECT * FROM listing " +
            "WHERE sync_status != 'SYNCED'"
    )
    /**
     * Returns every row whose status is not `SYNCED`, including `UPDATED` and `DELETED` rows.
     */
    fun newListings(): Flowable<List<ListingDbo>>

    @Query(
        "SELECT * FROM listing " +
            "WHERE sync_status = 'UPDATED'"
    )
    fun updatedListings(): Flowable<List<ListingDbo>>

    @Query(
        "SELECT COUNT(*) FROM listing " +
            "WHERE sync_status != 'SYNCED' AND key NOT LIKE :title"
    )
    /**
     * The `title` argument is matched against the `key` column as a NOT LIKE pattern.
     */
    fun countNotSyncedListings(title: String): Single<Int>

    /**
     * Excludes rows marked `DELETED` or `ADDED`, just as `byKeyNotDeleted` does with identical
     * SQL.
     */
    @Query("SELECT * FROM listing WHERE sync_status != 'DELETED' AND sync_status != 'ADDED' AND key = :key ORDER BY id ASC LIMIT 1")
    suspend fun byKey(key: String): ListingDbo?

    @Query("SELECT * FROM listing WHERE key = :key ORDER BY id ASC LIMIT 1")
    fun byKeyMaybe(key: String): Maybe<ListingDbo>

    /**
     * `Single` signals an error instead of null when no row matches.
     */
    @Query("SELECT * FROM listing where sync_status != 'DELETED' AND sync_status != 'ADDED' AND id = :id ORDER BY id ASC LIMIT 1")
    fun byIdSingle(id: Long): Single<ListingDbo>

    @Query("SELECT * FROM listing WHERE sync_status != 'DELETED' AND sync_status != 'ADDED' AND key = :key ORDER BY id ASC LIMIT 1")
    suspend fun byKeyNotDeleted(key: String): ListingDbo?

    @Query("SELECT * FROM listing WHERE sync_status != 'DELETED' AND sync_status != 'ADDED' AND id = :id ORDER BY id ASC LIMIT 1")
    suspend fun byIdNotDeleted(id: Long): ListingDbo?

    @Query("SELECT * FROM listing WHERE sync_status != 'DELETED' AND id = :id ORDER BY id ASC LIMIT 1")
    suspend fun byId(id: Long): ListingDbo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(listing: Array<ListingDbo>)

    /**
     * Room matches rows by primary key; entries with no matching row are skipped.
     */
    @Delete
    suspend fun delete(listings: Array<ListingDbo>)

    /**
     * Both steps run in one transaction, so a failed insert also rolls back the delete.
     */
    @Transaction
    suspend fun deleteAndInsert(oldListingDbo: ListingDbo, newListingDbo: ListingDbo) {
        delete(arrayOf(oldListingDbo))
        insert(arrayOf(newListingDbo))
    }

    /**
     * Returns the number of rows matched by primary key; 0 means no such row exists.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(listing: ListingDbo): Int

    @Query("DELETE FROM listing")
    suspend fun deleteAll()

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT last_updated_at FROM listing ORDER BY last_updated_at DESC LIMIT 1")
    suspend fun lastUpdatedDate(): Date?
}
