/*
 * Handles a tap on the published-listings entry: it logs the event to each analytics tracker, then
 * opens the user-section screen on the published listings section.
 */
package app.profile.listeners

import android.view.View
import lanviria.profile.myProfile.view.LoggedUserProfileFragment
import lanviria.profile.myProfile.view.UserSectionActivity
import section.UserSection

class PublishedListingsClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analytics.trackers.forEach { it.logEvent("on_profile_published_listings") }
        UserSectionActivity.start(fragment.requireContext(), UserSection.PUBLISHED_LISTINGS)
    }
}
