/*
 * Validates the name after each text change. The name must be non-blank and at least 3 characters;
 * if it is valid, a user info update with the new name is scheduled. Otherwise the layout shows
 * the minimum-length error.
 */
package app.profile.edit

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.mypopsy.android.R
import io.reactivex.functions.Consumer
import lanviria.profile.edit.view.EditProfileActivity

class NameValidationConsumer<T>(
        private val activity: EditProfileActivity
) : Consumer<T> {

    override fun accept(t: T) {
        val event = t as TextViewAfterTextChangeEvent
//        VALIDATION
        if (activity.binding.txtLayoutName.error != null)
            // The earlier error is cleared before the check runs again.
            activity.binding.txtLayoutName.error = null

        val name = activity.binding.editName.text
        // Length counts every character, spaces included. For example, "  ab" is 4 characters and
        // not blank, so it passes, while "ab" fails.
        val isValid = !name.isNullOrBlank() && name.length >= 3

        activity.binding.txtLayoutName.error = if (isValid) null else activity.getString(R.string.error_minimum_length, 3)

        if (isValid){
            activity.viewModel.apply {
                // Valid text is never empty here, so unlike the description there is no
                // empty-to-null mapping.
                val username = event.editable?.toString()
                syncScheduler.scheduleUserInfoUpdate(name = username)
            }
        }
    }
}
