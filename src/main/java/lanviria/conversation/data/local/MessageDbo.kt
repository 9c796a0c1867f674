/*
 * Holds one chat message as a Room row. Each message points to its conversation through
 * conversationId, which is the conversation's id. When a conversation is deleted, its messages are
 * deleted too, and a change to its id is copied into them. The column key has an index.
 */
package lanviria.conversation.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey

import java.util.Date

import lanviria.database.DBO

@Entity(
    tableName = "messages",
    indices = [Index("key")],
    foreignKeys = [ForeignKey(
        entity = ConversationDbo::class,
        childColumns = ["conversationId"],
        parentColumns = ["id"],
        onDelete = CASCADE,
        onUpdate = CASCADE
    )]
)
data class MessageDbo(
    @ColumnInfo(defaultValue = "NULL") val key: String?,
    val sync: DBO.Status,
    val content: String,
    val createdAt: Date,
    val fromMe: Boolean,
    @ColumnInfo(defaultValue = "NULL") val conversationKey: String?,
    val conversationId: String
) {
    companion object {

        /**
         * Builds a message the user sent that has not been synced yet. It copies the
         * conversation's key, which may be null, along with the conversation's id.
         */
        fun from(content: String, conversation: ConversationDbo): MessageDbo {
            return MessageDbo(
                key = null,
                sync = DBO.Status.NEW,
                content = content,
                createdAt = Date(),
                fromMe = true,
                conversationKey = conversation.key,
                conversationId = conversation.id
            )
        }
    }

    /**
     * This id is declared outside the constructor. A value of 0 tells Room to pick a new id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0
}
