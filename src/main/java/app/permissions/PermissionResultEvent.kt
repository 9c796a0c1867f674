package app.permissions

import app.events.BusEvent

/**
 * Posted on the bus once the user answered a runtime permission request.
 */
data class PermissionResultEvent(val permission: String, val granted: Boolean) : BusEvent
