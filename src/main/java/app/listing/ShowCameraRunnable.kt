/*
 * Makes the camera view visible; showCameraState runs this as the start action of the preview
 * slide-out.
 */
package app.listing

import android.view.View
import app.ui.binding.FragmentCameraBinding

class ShowCameraRunnable(private val views: FragmentCameraBinding) : Runnable {

    override fun run() {
        views.camera.visibility = View.VISIBLE
    }

}
