/*
 * Room DAO over the favorites table, exposing reads as RxJava Flowable or Maybe, coroutine Flow,
 * suspend calls and a paging DataSource.Factory. Most reads keep only rows whose status is 0 or 1,
 * while favoriteChanges returns every row. The markAsFavorite, unmarkAsFavorite and switchFavorite
 * transactions change a favorite's state by rewriting its status through insert or update rather
 * than removing the row.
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
import kotlinx.coroutines.flow.Flow
import lanviria.database.SyncStatus
import lanviria.listing.data.local.FavoriteDbo.Companion.FAVORITES_TABLE

@Dao
abstract class FavoritesDao {

    @Query("SELECT * FROM ${FAVORITES_TABLE} WHERE status = :status")
    abstract fun byStatus(status: SyncStatus): Flowable<List<FavoriteDbo>>

    @Query("SELECT * FROM ${FAVORITES_TABLE} WHERE status IN (0, 1)")
    abstract fun all(): Flowable<List<FavoriteDbo>>

    @Query("SELECT DISTINCT key FROM ${FAVORITES_TABLE} WHERE status IN (0, 1)")
    abstract fun allKeysNotMarkedAsDeleted(): Flowable<List<String>>

    @Query("SELECT EXISTS(SELECT * FROM ${FAVORITES_TABLE} WHERE key = :key AND status IN (0, 1))")
    abstract suspend fun isFavorite(key: String): Boolean

    /**
     * Key is the primary key, so at most one row matches; the Maybe completes empty when none
     * does.
     */
    @Query("SELECT DISTINCT * FROM ${FAVORITES_TABLE} WHERE key = :key AND status IN (0, 1)")
    abstract fun byKeyNotMarkedAsDeleted(key: String): Maybe<FavoriteDbo>

    @Query("SELECT * FROM ${FAVORITES_TABLE} WHERE status = 0")
    abstract suspend fun allInserted(): List<FavoriteDbo>

    @Query("SELECT * FROM ${FAVORITES_TABLE} WHERE status =1 ")
    abstract fun allDeletedAsFlow(): Flow<FavoriteDbo>

    @Query("SELECT * FROM ${FAVORITES_TABLE} WHERE status =1 OR status = 0")
    abstract fun allInsertedAsFlow(): Flow<List<FavoriteDbo>>

    @Query("SELECT * FROM ${FAVORITES_TABLE} WHERE status IN (0, 1)")
    abstract fun favoritesNotMarkedAsDeletedFlowableList(): Flowable<List<FavoriteDbo>>

    @Query("SELECT * FROM ${FAVORITES_TABLE} WHERE status IN (0, 1)")
    abstract fun favoritesNotMarkedAsDeletedDataSource(): DataSource.Factory<Int, FavoriteDbo>

    @Query("SELECT * FROM ${FAVORITES_TABLE} WHERE status IN (0, 1)")
    abstract fun favoritesNotMarkedAsDeletedFLowable(): Flowable<FavoriteDbo>

    @Query("SELECT * FROM $FAVORITES_TABLE")
    abstract fun favoriteChanges(): Flow<List<FavoriteDbo>>

    @Update
    abstract fun update(favorite: FavoriteDbo)

    /**
     * REPLACE overwrites any row with the same key, which lets the helpers below set status just
     * by inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg favorite: FavoriteDbo)

    @Delete
    abstract fun delete(vararg favorites: FavoriteDbo)

    @Query("UPDATE $FAVORITES_TABLE SET status = 1 WHERE key = :key")
    abstract fun markAsDeleted(key: String)

    @Transaction
    open fun markAsFavorite(dbo: FavoriteDbo) {
        insert(dbo.copy(status = SyncStatus.NEW))
    }

    @Transaction
    open fun unmarkAsFavorite(dbo: FavoriteDbo) {
        insert(dbo.copy(status = SyncStatus.DELETED))
    }

    @Transaction
    open fun switchFavorite(dbo: FavoriteDbo) {
        // blockingGet returns null when the Maybe completes empty, meaning no row with status 0 or
        // 1 exists for this key.
        val listing = byKeyNotMarkedAsDeleted(dbo.key).blockingGet()
        if (listing != null) {
            // Only status changes here; the stored fields are kept and the other values of the dbo
            // argument are not used.
            update(listing.copy(status = SyncStatus.DELETED))
        } else {
            // A row for this key in any other status is overwritten by dbo with status NEW.
            insert(dbo.copy(status = SyncStatus.NEW))
        }
    }

    /**
     * Removes every row whatever its status.
     */
    @Query("DELETE FROM $FAVORITES_TABLE")
    abstract fun deleteAll()
}
