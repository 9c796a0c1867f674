/*
 * Handles a tap on the logout entry by logging an analytics event to each tracker, then launching
 * the fragment's logoutLauncher with no input.
 */
package app.profile.listeners

import android.view.View
import androidx.activity.result.launch
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class LogoutClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analytics.trackers.forEach { it.logEvent("on_profile_logout") }
        fragment.logoutLauncher.launch()
    }
}
