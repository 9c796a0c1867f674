package app.blocked

import android.view.View
import navigation.Intents
import lanviria.block.view.AppBlockedActivity

/**
 * Redirects to the Google Play Store when clicked (and logs it as an analytics event)
 */
class PlayStoreClickListener(
	private val activity: AppBlockedActivity
) : View.OnClickListener {

	override fun onClick(view: View) {

		// If starting the store activity throws, the analytics event below is not logged.
		activity.startActivity(Intents.playStoreIntent())

		activity.viewModel.apply {
			// Sent once to each provider, with no parameters.
			analytics.providers.forEach { it.logEvent("on_google_play_store", null) }
		}
	}
}
