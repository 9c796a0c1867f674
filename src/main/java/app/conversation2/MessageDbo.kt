package app.conversation2

import androidx.room.Entity
import androidx.room.PrimaryKey
import lanviria.database.SyncStatus
import java.util.Date

@Entity(tableName = "messages")
data class MessageDbo(
        val key: String?,
        val status: SyncStatus,
        val content: String,
        val createdAt: Date,
        val isSent: Boolean,
        val conversationKey: String?,
        val conversationId: String,
        val readAt: Date?
){
    /**
     * Left at 0 so Room treats it as unset and generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
