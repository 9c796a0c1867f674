package app.location.picker

import maps.MapController

/**
 * Adapts a plain function to the map's camera-idle callback.
 */
internal class CameraIdleListener(private val action: () -> Unit) : MapController.OnCameraIdleListener {
    override fun onCameraIdle() {
        action()
    }
}
