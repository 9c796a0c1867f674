/*
 * Registers a DeepLinkReceiver, built with the analytics tracker, on LocalBroadcastManager at
 * startup so that deep-link action broadcasts reach it.
 */
package app.initializers

import android.app.Application
import android.content.IntentFilter
import analytics.AnalyticsTracker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import deeplink.DeepLinkReceiver

class DeepLinkAnalyticReceiverInitializer(
  private val analytics: AnalyticsTracker
) : AsyncAppInitializer {
  override val name: String
    get() = "DeepLinkAnalyticReceiverInitializer"

  override fun init(application: Application) {
    // Only intents with exactly this action, sent through LocalBroadcastManager in this process,
    // match.
    val intentFilter = IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION")
    LocalBroadcastManager.getInstance(application).registerReceiver(DeepLinkReceiver(analytics), intentFilter)
  }
}
