/*
 * Handles a tap on the edit-profile entry by logging an analytics event to each tracker, then
 * opening the edit screen with the fragment's extraUser.
 */
package app.profile.listeners

import android.view.View
import lanviria.profile.edit.view.EditProfileActivity
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class EditProfileClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analytics.trackers.forEach { it.logEvent("on_profile_edit") }
        EditProfileActivity.start(fragment.requireContext(), fragment.extraUser)
    }
}
