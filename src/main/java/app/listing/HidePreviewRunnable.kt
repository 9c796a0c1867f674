/*
 * Hides the preview image and releases its drawable. showCameraState runs this when the preview's
 * slide-out animation ends.
 */
package app.listing

import android.view.View
import app.ui.binding.FragmentCameraBinding

class HidePreviewRunnable(private val views: FragmentCameraBinding) : Runnable {

    override fun run() {
        views.imgPreview.visibility = View.GONE
        views.imgPreview.setImageDrawable(null)
    }

}
