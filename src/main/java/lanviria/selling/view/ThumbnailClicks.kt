package lanviria.selling.view

import android.view.View
import com.bumptech.glide.Glide
import lanviria.backend.model.Image

/**
 * The add cell: back to the camera for one more picture.
 */
class ThumbnailAddClick(private val fragment: CameraFragment) : () -> Unit {
    override fun invoke() {
        fragment.addClicked = true
        fragment.updateCameraState()
    }
}

/**
 * A picture: shown large in the preview.
 */
class ThumbnailImageClick(private val fragment: CameraFragment) : (Image) -> Unit {
    override fun invoke(image: Image) {
        fragment.addClicked = false
        fragment.currentImageUri = image.url
        fragment.binding.imgPreview.visibility = View.VISIBLE
        Glide.with(fragment.binding.imgPreview).load(image.url).into(fragment.binding.imgPreview)
    }
}

/**
 * A picture's remove button: out of the draft.
 */
class ThumbnailRemoveClick(private val fragment: CameraFragment) : (Image) -> Unit {
    override fun invoke(image: Image) {
        fragment.viewModel.removeImage(image)
    }
}
