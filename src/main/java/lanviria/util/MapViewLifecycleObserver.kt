/*
 * Forwards host lifecycle events to a MapView, which must have its start, resume, pause, stop and
 * destroy callbacks called by its host; attachLifecycle registers the observer in one call.
 */
package lanviria.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

class MapViewLifecycleObserver(private val mapView: MapView) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        mapView.onDestroy()
        super.onDestroy(owner)
    }

    /**
     * Teardown calls such as pause, stop and destroy run before super, while setup calls such as
     * start and resume run after it.
     */
    override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mapView.onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        mapView.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        mapView.onStop()
        super.onStop(owner)
    }

}

fun MapView.attachLifecycle(lifecycle: Lifecycle) = lifecycle.addObserver(MapViewLifecycleObserver(this))
