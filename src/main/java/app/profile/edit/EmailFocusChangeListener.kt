/*
 * Ties the email row controls to the field's focus. While focused, the primary action shows and
 * the layout is enabled; on losing focus, the edit button returns and the layout is disabled.
 */
package app.profile.edit

import android.view.View
import androidx.core.view.isVisible
import lanviria.profile.edit.view.EditProfileActivity

class EmailFocusChangeListener(
        private val activity: EditProfileActivity
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        activity.binding.apply {
            btnEditEmail.isVisible = !hasFocus
            btnEmailPrimaryAction.isVisible = hasFocus
            txtLayoutEmail.isEnabled = hasFocus

        }
    }
}
