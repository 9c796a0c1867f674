/*
 * Handles a dismiss click by logging "on_delivery_onboarding_dismiss", with null parameters, to
 * every analytics provider, then finishing the onboarding activity.
 */
package app.onboarding.ui

import android.view.View
import lanviria.onboarding.view.OnboardingActivity

internal class DismissClickListener(private val activity: OnboardingActivity)
	: View.OnClickListener {

	override fun onClick(v: View?) {
		with(activity) {
			// Log event
			for (tracker in analyticsTracker.providers) {
				tracker.logEvent("on_delivery_onboarding_dismiss", null)
			}

			// Finish activity
			finish()
		}
	}

}
