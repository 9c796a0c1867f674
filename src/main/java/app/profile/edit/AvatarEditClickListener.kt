/*
 * Opens the image viewer on the avatar image view when tapped, passing the current user's image
 * converted to a list.
 */
package app.profile.edit

import android.view.View
import app.view.util.showImageViewer
import lanviria.profile.edit.view.EditProfileActivity

class AvatarEditClickListener(
        private val activity: EditProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showImageViewer(activity.binding.imgUser, (activity.user.image.toImageList()))
    }
}
