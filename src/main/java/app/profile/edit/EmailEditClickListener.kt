/*
 * Switches the email row into edit mode on click. It hides the edit button, enables the field
 * layout, shows the primary action and opens the keyboard on the email field.
 */
package app.profile.edit

import android.view.View
import androidx.core.view.isVisible
import app.view.util.showKeyboard
import lanviria.profile.edit.view.EditProfileActivity

class EmailEditClickListener(
        private val activity: EditProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.binding.apply {

            btnEditEmail.isVisible = false
            txtLayoutEmail.isEnabled = true
            btnEmailPrimaryAction.isVisible = true
            editEmail.showKeyboard()

        }
    }

}
