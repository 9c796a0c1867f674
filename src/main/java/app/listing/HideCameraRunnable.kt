/*
 * Sets the binding's camera view to GONE when run, the counterpart of ShowCameraRunnable.
 */
package app.listing

import android.view.View
import app.ui.binding.FragmentCameraBinding

class HideCameraRunnable(private val views: FragmentCameraBinding) : Runnable {

    override fun run() {
        views.camera.visibility = View.GONE
    }

}
