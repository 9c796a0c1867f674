package app.location.picker

import maps.MapController

/**
 * Passes the raw move reason on to the callback unchanged.
 */
internal class CameraMoveReasonListener(private val callback: (Int) -> Unit) : MapController.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        callback(reason)
    }
}
