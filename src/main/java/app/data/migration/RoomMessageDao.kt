package app.data.migration

import app.conversation2.MessageDbo
import androidx.paging.DataSource
import io.reactivex.Maybe
import lanviria.database.SyncStatus

interface RoomMessageDao {
    fun observeLatestInConversation(conversationId: String): Maybe<MessageDbo>
    /**
     * Unlike observeLatestInConversation, the element type is nullable, so callers must handle an
     * absent result.
     */
    fun observeByKey(key: String): Maybe<MessageDbo?>

    /**
     * conversationId may be null.
     */
    fun pagedByQuery(conversationId: String?): DataSource.Factory<Int, MessageDbo>

    fun insert(vararg messages: MessageDbo): List<Long>

    fun query(syncStatus: SyncStatus): List<MessageDbo>

    fun update(vararg messages: MessageDbo)

    fun deleteByConversationId(conversationId: String)
}
