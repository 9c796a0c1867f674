/*
 * On click, shows a titled dialog listing camera and gallery. The choice is passed to
 * ImageSourceDialogClickListener, which starts the matching launcher on the activity.
 */
package app.profile.edit

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import lanviria.profile.edit.view.EditProfileActivity

class ImageSourceDialogOpenListener(
        private val activity: EditProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Show menu
        activity.apply {
            val camera = getString(R.string.label_camera)
            val gallery = getString(R.string.label_gallery)
            // The order of this array fixes the indexes the click listener reads, so reordering it
            // changes which action each item starts.
            MaterialAlertDialogBuilder(this, 0)
                    .setTitle(getString(R.string.label_open_with))
                    .setItems(arrayOf(camera, gallery), ImageSourceDialogClickListener(activity))
                    .show()
        }
    }
}
