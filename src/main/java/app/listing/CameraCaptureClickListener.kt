package app.listing

import android.net.Uri
import android.view.View
import app.flash.feedback.FlashButtonPresenter
import java.io.File
import lanviria.selling.view.CameraFragment

/**
 * Takes a picture into the cache folder and hands its uri to the wizard, which processes,
 * uploads and adds it. The button stays disabled until the camera state is shown again.
 */
class CameraCaptureClickListener(private val fragment: CameraFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val fotoapparat = (fragment.imageTaker as FlashButtonPresenter).fotoapparat ?: return
        view.isEnabled = false
        val file = File(fragment.requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        fotoapparat.takePicture().saveToFile(file).whenAvailable {
            fragment.currentImageUri = Uri.fromFile(file).toString()
            fragment.viewModel.fetchSuggestions(Uri.fromFile(file).toString())
        }
    }
}
