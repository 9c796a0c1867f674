/*
 * Room DAO over the message table. Inserts skip conflicting rows, and every read orders by
 * timestamp with the newest first, whether it is paged per conversation, filtered by status or
 * limited to one row.
 */
package lanviria.database

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import lanviria.conversation.data.local.MessageDbo
import lanviria.database.DBO.Status

@Dao
interface MessagesDao {
    /**
     * Conflicting rows are skipped instead of replaced; Room reports -1 in the returned list for
     * each skipped message.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg messages: MessageDbo?): List<Long?>

    @Update
    fun update(vararg messages: MessageDbo?)

    /**
     * Paged source for one conversation; Room invalidates it when the message table changes.
     */
    @Query("SELECT * FROM message where conversation_id = :conversationId ORDER BY timestamp DESC")
    fun inConversationAsDatasource(conversationId: String): DataSource.Factory<Int, MessageDbo>

    /**
     * Every message with this status, newest first.
     */
    @Query("SELECT * FROM message where message_status == :status ORDER BY timestamp DESC")
    fun allByStatus(status: Status): List<MessageDbo>

    @Query("DELETE FROM message WHERE conversation_id = :conversationId")
    fun deleteByConversationId(conversationId: String)

    @Query("DELETE FROM message")
    fun deleteAll()

    /**
     * Latest matching message only. Maybe completes empty when no row matches.
     */
    @Query("SELECT * FROM message WHERE `key` = :key ORDER BY timestamp DESC LIMIT 1")
    fun byKey(key: String): Maybe<MessageDbo>

    /**
     * Row with the highest timestamp across all conversations; the Maybe completes empty on an
     * empty table.
     */
    @Query("SELECT * FROM message ORDER BY timestamp DESC LIMIT 1")
    fun lastInserted(): Maybe<MessageDbo>
}
