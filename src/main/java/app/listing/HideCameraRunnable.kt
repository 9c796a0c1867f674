package app.listing

import android.view.View
import app.ui.binding.CancelDeliveryBinding

class HideCameraRunnable(private val views: CancelDeliveryBinding) : Runnable {

    override fun run() {
        // GONE, not INVISIBLE; ShowCameraRunnable reverses it.
        views.camera.visibility = View.GONE
    }

}
