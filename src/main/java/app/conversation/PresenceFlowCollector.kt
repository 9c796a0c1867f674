/*
 * Adapts a Presence flow into a Boolean? flow by forwarding each presence's isActive value
 * downstream.
 */
package app.conversation

import app.presence.Presence
import kotlinx.coroutines.flow.FlowCollector

class PresenceFlowCollector(
    private val downstream: FlowCollector<Boolean?>,
) : FlowCollector<Presence> {
    override suspend fun emit(presence: Presence) {
        downstream.emit(presence.isActive)
    }
}
