/*
 * Adapts a plain function into the map's camera-idle callback.
 */
package app.location.picker

import com.google.android.gms.maps.GoogleMap

internal class CameraIdleListener(private val action: () -> Unit) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        action()
    }
}
