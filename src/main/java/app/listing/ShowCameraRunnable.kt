package app.listing

import android.view.View
import app.ui.binding.CancelDeliveryBinding

/**
 * Sets VISIBLE only; HideCameraRunnable undoes it with GONE.
 */
class ShowCameraRunnable(private val views: CancelDeliveryBinding) : Runnable {

    override fun run() {
        views.camera.visibility = View.VISIBLE
    }

}
