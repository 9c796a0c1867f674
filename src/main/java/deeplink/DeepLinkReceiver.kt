/*
 * Broadcast receiver that turns the deep link dispatcher's result into one analytics event and
 * sends it to every configured provider.
 */
package deeplink

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.airbnb.deeplinkdispatch.DeepLinkHandler

/**
 * Logs each deep link that the dispatcher handled or failed to handle.
 */
class DeepLinkReceiver(private val analytics: AnalyticsTracker) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // uri is null when the intent lacks it, and successful defaults to false when the flag is
        // absent.
        val params = mapOf(
            "uri" to intent.getStringExtra(DeepLinkHandler.EXTRA_URI),
            "successful" to intent.getBooleanExtra(DeepLinkHandler.EXTRA_SUCCESSFUL, false),
        )
        analytics.providers.forEach { it.logEvent("deep_link_opened", params) }
    }
}
