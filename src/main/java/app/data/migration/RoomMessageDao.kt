package app.data.migration

import app.conversation2.MessageDbo
import androidx.paging.DataSource
import io.reactivex.Maybe
import lanviria.database.SyncStatus

interface RoomMessageDao {
    fun observeListing(listingId: String): Maybe<MessageDbo>
    /**
     * Unlike observeListing, the element type is nullable, so callers must handle an absent
     * result.
     */
    fun observeSeller(conversationId: String): Maybe<MessageDbo?>

    /**
     * filter may be null.
     */
    fun pagedByQuery(filter: String?): DataSource.Factory<Int, MessageDbo>

    fun findByIds(vararg ids: MessageDbo): List<Long>

    fun query(syncStatus: SyncStatus): List<MessageDbo>

    fun delete(vararg entities: MessageDbo)

    fun removeByKey(key: String)
}
