/*
 * Maps one row of the messages table, linked to its conversation by conversationId and, when set,
 * conversationKey.
 */
package app.conversation2

import androidx.room.Entity
import androidx.room.PrimaryKey
import lanviria.database.SyncStatus
import java.util.Date

@Entity(tableName = "messages")
data class MessageDbo(
        @JvmField val key: String?,
        @JvmField val status: SyncStatus,
        @JvmField val content: String,
        @JvmField val createdAt: Date,
        @JvmField val isSent: Boolean,
        @JvmField val conversationKey: String?,
        @JvmField val conversationId: String,
        @JvmField val readAt: Date?
){
    /**
     * Left at 0 so Room assigns the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Long = 0
}
