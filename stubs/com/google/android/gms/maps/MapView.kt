// Stand-in for Google Maps' MapView and SupportMapFragment (Google's map renderer and Play services
// can't be had): the view draws a plain grey ground in place of the map and hands out its one
// GoogleMap on the main thread. A drag moves the camera on a Web Mercator world as a gesture, and
// a tap is a click on the point under it.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val map = GoogleMap()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    open fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; lastX = event.x; lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (map.uiSettings.isScrollGesturesEnabled) {
                if (!dragging && hypot(event.x - downX, event.y - downY) > touchSlop) {
                    dragging = true
                    map.moveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
                }
                if (dragging) {
                    val camera = map.cameraPosition
                    map.moveTo(CameraPosition(pointAt(lastX - event.x, lastY - event.y), camera.zoom, camera.tilt, camera.bearing))
                    lastX = event.x; lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> if (dragging) map.idle() else map.click(pointAt(event.x - width / 2f, event.y - height / 2f))
        }
        return true
    }

    /** The point dx, dy pixels from the camera's target, on a world 256 dp wide at zoom 0. */
    private fun pointAt(dx: Float, dy: Float): LatLng {
        val camera = map.cameraPosition
        val size = 256 * resources.displayMetrics.density * 2.0.pow(camera.zoom.toDouble())
        val sinLat = sin(Math.toRadians(camera.target.latitude))
        val x = (camera.target.longitude + 180) / 360 + dx / size
        val y = 0.5 - ln((1 + sinLat) / (1 - sinLat)) / (4 * PI) + dy / size
        return LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * y)))), x * 360 - 180)
    }
}

open class SupportMapFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context)

    /** The app asks once the fragment's view is made. */
    fun getMapAsync(callback: OnMapReadyCallback) = (requireView() as MapView).getMapAsync(callback)
}
