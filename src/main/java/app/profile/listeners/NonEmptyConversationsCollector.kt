/*
 * Adapts a downstream Boolean collector to conversation lists, forwarding true for a non-empty
 * list and false for an empty one.
 */
package app.profile.listeners

import app.conversation2.ConversationDbo
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyConversationsCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<ConversationDbo>> {

    override suspend fun emit(value: List<ConversationDbo>) {
        downstream.emit(value.isNotEmpty())
    }

}
