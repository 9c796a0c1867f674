/*
 * On click, runs the same email validation as the save listener by calling
 * EditProfileActivity.validateEmail for this activity.
 */
package app.profile.edit

import android.view.View
import lanviria.profile.edit.view.EditProfileActivity

class ProfileSaveSecondaryClickListener(
        private val activity: EditProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        EditProfileActivity.validateEmail(activity)
    }
}
