/*
 * Gives Room access to the conversations table. Reads come back as RxJava Flowable or Maybe
 * streams, as suspend calls or a coroutine Flow, and as paging DataSource factories sorted newest
 * updatedAt first. Writes go through insertSingle, insertAll, update and delete. insertNew chains
 * the ignoring single insert with the replacing bulk insert, so each given conversation ends up
 * stored whether or not its id already exists.
 */
package app.conversation2

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.dbo.ConversationDelivery
import io.reactivex.Flowable
import io.reactivex.Maybe
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ConversationDao {
    /**
     * Returns the new row id, or -1 when a row with the same primary key already exists and the
     * insert is skipped; insertNew relies on that -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertSingle(conversation: ConversationDbo): Long

    /**
     * On an id conflict the stored row is replaced by the given one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(vararg conversations: ConversationDbo)

    @Query("SELECT * FROM conversations")
    abstract fun getConversations(): Flowable<List<ConversationDbo>>

    @Query("SELECT id FROM conversations ORDER BY updatedAt DESC")
    abstract fun getConversationIds(): Flowable<List<String>>

    /**
     * Rows with a null key are left out, so the list can be shorter than the table.
     */
    @Query("SELECT `key` FROM conversations WHERE `key` IS NOT NULL")
    abstract fun allKeys(): Flowable<List<String>>

    @Query("SELECT * FROM conversations")
    abstract suspend fun fetchConversations(): List<ConversationDbo>

    @Query("SELECT * FROM conversations")
    abstract fun observeConversations(): Flow<List<ConversationDbo>>

    /**
     * Completes empty when no row has the key.
     */
    @Query("SELECT * FROM conversations WHERE key = :key")
    abstract fun observeConversation(key: String): Maybe<ConversationDbo>

    @Query("SELECT * FROM conversations WHERE key = :key")
    abstract suspend fun getConversationByKey(key: String): ConversationDbo?

    @Query("SELECT * FROM conversations")
    abstract fun observeAll(): Maybe<ConversationDbo>

    /**
     * Feeds paging with whole rows, newest update first.
     */
    @Transaction
    @Query("SELECT * FROM conversations ORDER BY updatedAt DESC")
    abstract fun getConversationsPaging(): DataSource.Factory<Int, ConversationDbo>

    @Transaction
    @Query("SELECT id, listingTitle AS listing, userName as user, lastMessageContent AS lastMessageContent, updatedAt AS date, read AS data, listingImageUrl AS icons, userImagePath AS icons, listingImageWidth AS imageDimension, listingImageHeight AS imageDimension, userImageWidth AS imageDimension, userImageHeight AS imageDimension FROM conversations ORDER BY updatedAt DESC")
    abstract fun getPagedItems(): DataSource.Factory<Int, ConversationDelivery>

    /**
     * Rows are matched by id; an object with no stored row changes nothing.
     */
    @Update
    abstract fun update(vararg conversation: ConversationDbo): Unit

    @Delete
    abstract fun delete(vararg conversation: ConversationDbo)

    //Falls back to insertAll for each conversation whose insertSingle was ignored (-1)
    open fun insertNew(vararg conversations: ConversationDbo) = conversations.forEach { conv ->
        if (insertSingle(conv) == -1L) insertAll(conv)
    }
}
