/*
 * On click, hands email validation for this activity to EditProfileActivity.validateEmail. It is
 * reinstalled on the primary email button by the Cancelled state.
 */
package app.profile.edit

import android.view.View
import lanviria.profile.edit.view.EditProfileActivity

class EditProfileSaveClickListener(
        private val activity: EditProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        EditProfileActivity.validateEmail(activity)
    }
}
