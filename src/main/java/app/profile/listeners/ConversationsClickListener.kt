/*
 * Handles a tap on the profile's conversations entry: it logs one analytics event to each tracker,
 * then opens the user-section screen on the conversations section.
 */
package app.profile.listeners

import android.view.View
import lanviria.profile.myProfile.view.LoggedUserProfileFragment
import lanviria.profile.myProfile.view.UserSectionActivity
import section.UserSection

class ConversationsClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analytics.trackers.forEach { it.logEvent("on_profile_conversations") }
        UserSectionActivity.start(fragment.requireContext(), UserSection.CONVERSATIONS)
    }
}
