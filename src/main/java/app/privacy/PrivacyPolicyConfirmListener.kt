/*
 * Handles the confirm tap on the privacy policy screen: it logs a confirmation event to each
 * analytics provider, stores the confirmed flag in preferences, then returns RESULT_OK with the
 * extra that PrivacyPolicyResultContract reads and closes the activity.
 */
package app.privacy

import android.app.Activity
import android.content.Intent
import android.view.View
import privacy.view.PrivacyPolicyActivity

class PrivacyPolicyConfirmListener(
    val activity: PrivacyPolicyActivity,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(activity) {
            analytics.providers.forEach {
                it.logEvent("on_privacy_policy_confirmed", null)
            }
            preferences.edit()
                .putBoolean("key_privacy_policy_confirmed", true)
                .apply()
        }
        val intent = Intent().apply {
            putExtra("extra_result_confirmed", true)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
