// Stand-in for Google Maps' map, camera and UI settings (Google's map renderer and Play services
// can't be had): the members the app calls. The map keeps its camera position and the circles
// set on it and draws nothing; a camera move tells the move-started, move and idle listeners, and
// MapView's drags and taps reach them as gestures and clicks.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class GoogleMap internal constructor() {

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
        private set
    val uiSettings = UiSettings()
    /** The my-location layer; the placeholder shows no device position. */
    var isMyLocationEnabled = false
    private val circles = mutableListOf<CircleOptions>()

    private var moveStartedListener: OnCameraMoveStartedListener? = null
    private var moveListener: OnCameraMoveListener? = null
    private var idleListener: OnCameraIdleListener? = null
    private var clickListener: OnMapClickListener? = null

    fun moveCamera(update: CameraUpdate) {
        moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        moveTo(update.from(cameraPosition))
        idle()
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        moveStartedListener = listener
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        moveListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        clickListener = listener
    }

    fun addCircle(options: CircleOptions) {
        circles += options
    }

    fun clear() = circles.clear()

    internal fun moveStarted(reason: Int) {
        moveStartedListener?.onCameraMoveStarted(reason)
    }

    internal fun moveTo(position: CameraPosition) {
        cameraPosition = position
        moveListener?.onCameraMove()
    }

    internal fun idle() {
        idleListener?.onCameraIdle()
    }

    internal fun click(point: LatLng) {
        clickListener?.onMapClick(point)
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }
}

/** The settings of the map's controls and gestures; the placeholder draws no controls, and a drag moves the camera while scroll gestures are on. */
class UiSettings internal constructor() {
    var isCompassEnabled = true
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isZoomControlsEnabled = false

    fun setAllGesturesEnabled(enabled: Boolean) {
        isRotateGesturesEnabled = enabled
        isScrollGesturesEnabled = enabled
        isTiltGesturesEnabled = enabled
        isZoomGesturesEnabled = enabled
    }
}

class CameraUpdate internal constructor(private val target: LatLng, private val zoom: Float) {
    internal fun from(camera: CameraPosition) = CameraPosition(target, zoom, camera.tilt, camera.bearing)
}

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
