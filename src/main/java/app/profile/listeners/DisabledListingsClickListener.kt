/*
 * Handles a tap on the unpublished-listings entry: it logs the event to each analytics tracker,
 * then opens the user-section screen on the disabled listings section.
 */
package app.profile.listeners

import android.view.View
import lanviria.profile.myProfile.view.LoggedUserProfileFragment
import lanviria.profile.myProfile.view.UserSectionActivity
import section.UserSection

class DisabledListingsClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analytics.trackers.forEach { it.logEvent("on_profile_unpublished_listings") }
        UserSectionActivity.start(fragment.requireContext(), UserSection.DISABLED_LISTINGS)
    }
}
