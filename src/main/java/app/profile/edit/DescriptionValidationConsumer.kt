/*
 * Validates the description after each text change and, when it is valid, schedules a user info
 * update with the new description. An invalid value shows an error on the layout and schedules
 * nothing.
 */
package app.profile.edit

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.mypopsy.android.R
import io.reactivex.functions.Consumer
import lanviria.profile.edit.view.EditProfileActivity

class DescriptionValidationConsumer<T>(
        private val activity: EditProfileActivity
) : Consumer<T> {

    override fun accept(t: T) {
        // The stream must emit after-text-change events, or this cast throws.
        val event = t as TextViewAfterTextChangeEvent
//        VALIDATION
        if (activity.binding.txtLayoutDescription.error != null)
            // Any earlier error is cleared first, so the result below is based only on the current
            // text.
            activity.binding.txtLayoutDescription.error = null

        val description = activity.binding.editDescription.text
        val length = description?.length ?: 0
        // A blank description is accepted, otherwise it must be 1..300 characters long
        val isValid = description.isNullOrBlank() || length in 1..300

        // For example, 301 characters fail the range check, so the error is shown and no update is
        // scheduled.
        activity.binding.txtLayoutDescription.error = if (isValid) null else activity.getString(R.string.error_minimum_length, 1)

        if (isValid) {
            activity.viewModel.apply {
                // Empty text becomes null, so clearing the field sends no description value.
                // Validation above reads the field, but the value sent comes from the event's
                // editable.
                val desc = event.editable?.toString()?.takeIf { it.isNotEmpty() }
                syncScheduler.scheduleUserInfoUpdate(description = desc)
            }
        }
    }
}
