package app.profile.edit

import android.view.View
import lanviria.profile.edit.view.EditProfileActivity

/**
 * Picks the background image. The result goes to backgroundPickerLauncher, not the profile picker.
 */
class GalleryPickClickListener(
        private val activity: EditProfileActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.backgroundPickerLauncher.launch("image/*")
    }
}
