/*
 * Logs a settings analytics event to each provider and then starts SettingsActivity from the
 * fragment's context when the profile's settings item is clicked.
 */
package app.profile.listeners

import android.content.Intent
import android.view.View

import lanviria.profile.myProfile.view.LoggedUserProfileFragment
import lanviria.settings.view.SettingsActivity

class ProfileSettingsClickListener(private val fragment: LoggedUserProfileFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.analytics.providers.forEach { it.logEvent("on_profile_settings", null) }

        run {
            // requireContext throws IllegalStateException if the fragment is detached at click
            // time.
            fragment.requireContext().run { startActivity(Intent(this, SettingsActivity::class.java)) }
        }
    }

}
