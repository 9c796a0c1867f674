/*
 * Handles the choice made in the image source dialog. Item 0 takes a photo with the camera, first
 * asking for camera permission if it is missing; any other item picks an image from storage.
 */
package app.profile.edit

import android.Manifest
import android.content.DialogInterface
import app.delivery.switchmaps.AppUtils
import lanviria.profile.edit.view.EditProfileActivity

class ImageSourceDialogClickListener(
        private val activity: EditProfileActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The index follows the item order set in ImageSourceDialogOpenListener, where 0 is camera
        // and 1 is gallery.
        if (which == 0) {
//            Camera option
            when {
                AppUtils.hasCameraPermissions(activity) -> {
//                    Create temp file
                    activity.createCameraUri()

//                    Invoke camera
                    val uri = activity.cameraUri
                    // createCameraUri must run before this, so that cameraUri holds the new target
                    // when the camera starts.
                    activity.cameraLauncher.launch(uri)
                }
                else -> activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } else {
//            Pick from disk
            activity.profilePickerLauncher.launch("image/*")
        }

    }
}
