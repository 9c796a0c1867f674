/*
 * Adapts a function into the map's camera-move-started callback, passing the move reason straight
 * through.
 */
package app.location.picker

import com.google.android.gms.maps.GoogleMap

internal class CameraMoveReasonListener(private val callback: (Int) -> Unit) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        callback(reason)
    }
}
