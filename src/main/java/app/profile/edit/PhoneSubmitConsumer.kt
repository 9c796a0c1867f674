/*
 * When the phone input reports a valid country, schedules a user info update with the cleaned
 * phone number. Otherwise it does nothing.
 */
package app.profile.edit

import io.reactivex.functions.Consumer
import lanviria.profile.edit.view.EditProfileActivity

class PhoneSubmitConsumer<T>(
        private val activity: EditProfileActivity
) : Consumer<T> {

    override fun accept(t: T) {
        if (activity.binding.phoneInput.isCountryValid()) {
            val phone = activity.binding.phoneInput.cleanedPhone

            activity.viewModel.apply {
                // An empty cleaned number is sent as null, the same as a null one.
                syncScheduler.scheduleUserInfoUpdate(phone = phone?.takeIf { it.isNotEmpty() })
            }
        }
    }
}
