/*
 * Gives access to the conversations table in Room. It offers a paged list sorted newest first,
 * writes rows, and looks one up by its id. Insert overwrites a row that has the same id, while
 * insertAll leaves any rows that already exist unchanged.
 */
package lanviria.conversation.data.local

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Maybe

@Dao
interface ConversationsDao {

    /**
     * Room rebuilds the paged list whenever the conversations table changes.
     */
    @Query("SELECT * FROM conversations ORDER BY lastUpdated DESC")
    fun allAsDataSource(): DataSource.Factory<Int, ConversationDbo>

    @Insert(onConflict = REPLACE)
    fun insert(conversation: ConversationDbo)

    /**
     * A row whose id is already stored is skipped and does not cause an error.
     */
    @Insert(onConflict = IGNORE)
    fun insertAll(vararg conversations: ConversationDbo)

    @Update(onConflict = REPLACE)
    fun update(vararg conversations: ConversationDbo)

    @Delete
    fun delete(vararg conversations: ConversationDbo)

    @Query("DELETE FROM conversations")
    fun deleteAll()

    /**
     * Completes with no value when no row matches the id.
     */
    @Query("SELECT * FROM conversations WHERE id = :id LIMIT 1")
    fun conversation(id: String): Maybe<ConversationDbo>
}
