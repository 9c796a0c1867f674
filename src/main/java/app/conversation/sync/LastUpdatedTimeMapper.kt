/*
 * Maps a message to one millisecond past its creation time, e.g. 1000 becomes 1001.
 */
package app.conversation.sync

import io.reactivex.functions.Function
import app.conversation2.MessageDbo

class LastUpdatedTimeMapper : Function<MessageDbo, Long> {
    override fun apply(message: MessageDbo): Long {
        return message.createdAt.time + 1
    }
}
