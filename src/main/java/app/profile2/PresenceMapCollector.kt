package app.profile2

import kotlinx.coroutines.flow.FlowCollector
import app.presence.Presence

// Forwards only the active flag of each presence update.
class PresenceMapCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Presence> {
    override suspend fun emit(value: Presence) {
        // Each presence update produces exactly one downstream emission, in order.
        downstream.emit(value.isActive)
    }
}
