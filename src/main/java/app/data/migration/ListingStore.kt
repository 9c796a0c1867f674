package app.data.migration

import app.conversation2.MessageDbo
import g1.n_2
import io.reactivex.i_2
import lanviria.database.SyncStatus

interface ListingStore {
    fun observeListing(listingId: String): i_2<MessageDbo>
    /**
     * Unlike observeListing, the element type is nullable, so callers must handle an absent
     * result.
     */
    fun observeSeller(conversationId: String): i_2<MessageDbo?>

    /**
     * filter may be null.
     */
    fun pagedByQuery(filter: String?): n_2.c_2<Int, MessageDbo>

    fun findByIds(vararg ids: MessageDbo): List<MessageDbo>

    fun query(syncStatus: SyncStatus): List<MessageDbo>

    fun delete(vararg entities: MessageDbo)

    fun removeByKey(key: String)
}
