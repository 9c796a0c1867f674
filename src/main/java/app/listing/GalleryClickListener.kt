package app.listing

import android.view.View
import lanviria.selling.view.CAMERA_SELECTION_REQUEST_CODE
import lanviria.selling.view.CameraFragment
import navigation.Intents

/**
 * Picks pictures from the gallery; CameraFragment imports them when the result comes back.
 */
class GalleryClickListener(private val fragment: CameraFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.startActivityForResult(Intents.getImagePicker(true), CAMERA_SELECTION_REQUEST_CODE)
    }
}
