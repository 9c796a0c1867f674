/*
 * Handles a tap on the favorites entry: it logs an analytics event to each tracker, then opens the
 * user-section screen on the favorites section.
 */
package app.profile.listeners

import android.view.View
import lanviria.profile.myProfile.view.LoggedUserProfileFragment
import lanviria.profile.myProfile.view.UserSectionActivity
import section.UserSection

class FavoritesClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analytics.trackers.forEach { it.logEvent("on_profile_favorites") }
        UserSectionActivity.start(fragment.requireContext(), UserSection.FAVORITES)
    }
}
