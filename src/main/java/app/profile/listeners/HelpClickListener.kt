/*
 * Handles a tap on the help entry: it logs an analytics event to each tracker, then passes a fixed
 * web address and the fragment's context to BoletoOpener.open.
 */
package app.profile.listeners

import android.view.View
import app.payment.BoletoOpener
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class HelpClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analytics.trackers.forEach { it.logEvent("on_profile_help") }
        BoletoOpener.open(fragment.requireContext(), "https://support.example/hc/pt/sections/205537568-FAQ")
    }
}
