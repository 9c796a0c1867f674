/*
 * Sends analytics events and user properties to Firebase Analytics. Each event is logged under its
 * own name. A favorite_insert event is first reported as add_to_wishlist as well. If building that
 * extra event fails, the error goes to the crash reporter and the original event is still logged.
 */
package analytics2

import android.app.Application
import analytics.AnalyticsProvider
import analytics.CrashReporter
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(application: Application, private val errorReporter: CrashReporter) : AnalyticsProvider(errorReporter) {

    val firebase = FirebaseAnalytics.getInstance(application)

    override fun logEvent(event: String, params: Map<String, Any?>?) {
        when (event) {
            // Favorites are additionally reported as add_to_wishlist
            "favorite_insert" -> {
                try {
                    AddToWishlistAction(this, params).invoke()
                } catch (e: Exception) {
                    errorReporter.reportException("Error loggin google event: $event, with data $params", e)
                }
            }
        }
        firebase.logEvent(event, toBundle(params))
    }

    override fun setUserProperty(key: String, value: String) {
        when(key) {
            "user_id", "user_uid" -> {
                // Both user_id and user_uid set the Firebase user ID instead of a user property.
                firebase.setUserId(value)
            }
            else -> {
                firebase.setUserProperty(key, value)
            }
        }
    }
}
