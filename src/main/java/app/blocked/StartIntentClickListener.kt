/*
 * Click listener that starts a fixed intent from the blocked-screen activity on every click,
 * ignoring the clicked view.
 */
package app.blocked

import android.content.Intent
import android.view.View
import lanviria.block.view.AppBlockedActivity

/**
 * Starts an intent onClick
 */
class StartIntentClickListener(private val activity: AppBlockedActivity, private val intent: Intent) :
	View.OnClickListener {

	override fun onClick(view: View) {
		activity.startActivity(intent)
	}
}
