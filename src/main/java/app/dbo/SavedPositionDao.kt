/*
 * Room access to the savedpositions table: REPLACE inserts, a read capped at one unordered row,
 * and a delete of every row.
 */
package app.dbo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao interface SavedPositionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insert(position: SavedDeliveryPositionDbo): Long

    @Query("select * from savedpositions limit 1") suspend fun all(): List<SavedDeliveryPositionDbo>

    @Query("delete from savedpositions") suspend fun deleteAll()

}
