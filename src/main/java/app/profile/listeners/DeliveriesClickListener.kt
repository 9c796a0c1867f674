/*
 * Handles a tap on the profile's deliveries entry by logging an analytics event to each tracker,
 * then starting the deliveries list activity from the fragment's context.
 */
package app.profile.listeners

import android.content.Intent
import android.view.View
import lanviria.delivery.list.view.DeliveriesActivity
import lanviria.profile.myProfile.view.LoggedUserProfileFragment

class DeliveriesClickListener(private val fragment: LoggedUserProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.analytics.trackers.forEach { it.logEvent("on_profile_deliveries", null) }

        val context = fragment.requireContext()
        context.startActivity(Intent(context, DeliveriesActivity::class.java))
    }
}
