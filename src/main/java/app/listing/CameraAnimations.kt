/*
 * Extension functions that drive the camera screen's animations. showCameraState slides the
 * preview out, showing the camera when that starts and clearing the preview when it ends. It hides
 * the review buttons, then brings back gallery and flash after 534 ms and the enabled shutter
 * button after 400 ms. Any animator returned as null is skipped.
 */
package app.listing

import app.ui.binding.FragmentCameraBinding
import app.view.util.hideRotated
import app.view.util.rotateAndScaleAnimator
import app.view.util.translateAnimator

fun FragmentCameraBinding.animateThumbnails(show: Boolean) {
    thumbnails.translateAnimator(show)?.start()
}

fun FragmentCameraBinding.showCameraState() {
    imgPreview.translateAnimator(false)?.apply {
        withStartAction(ShowCameraRunnable(this@showCameraState))
        withEndAction(HidePreviewRunnable(this@showCameraState))
        start()
    }

    progress.hideRotated()
    btnClear.hideRotated()
    btnEdit.hideRotated()
    btnConfirm.hideRotated()
    btnGallery.rotateAndScaleAnimator(true)?.apply {
        setStartDelay(534L)
        start()
    }
    btnFlash.rotateAndScaleAnimator(true)?.apply {
        setStartDelay(534L)
        start()
    }

    btnCamera.isEnabled = true
    btnCamera.rotateAndScaleAnimator(true)?.apply {
        setStartDelay(400L)
        start()
    }
}
