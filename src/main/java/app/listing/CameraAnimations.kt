package app.listing

import app.ui.binding.CancelDeliveryBinding
import app.view.util.hideRotated
import app.view.util.rotateAndScaleAnimatorDefaults
import app.view.util.translateAnimator

fun CancelDeliveryBinding.animateThumbnails(show: Boolean) {
    thumbnails.translateAnimator(show)?.l()
}

fun CancelDeliveryBinding.showCameraState() {
    // The camera is made visible and the preview hidden only through these runnables, so neither
    // happens when translateAnimator returns null.
    imgPreview.translateAnimator(false)?.apply {
        q(ShowCameraRunnable(this@showCameraState))
        o(HidePreviewRunnable(this@showCameraState))
        l()
    }

    progress.hideRotated()
    btnClear.hideRotated()
    btnEdit.hideRotated()
    btnConfirm.hideRotated()
    btnGallery.rotateAndScaleAnimatorDefaults(true)?.apply {
        j(534L)
        l()
    }
    btnFlash.rotateAndScaleAnimatorDefaults(true)?.apply {
        j(534L)
        l()
    }

    // Re-enabled whether or not an animator comes back.
    btnCamera.isEnabled = true
    btnCamera.rotateAndScaleAnimatorDefaults(true)?.apply {
        j(400L)
        l()
    }
}
