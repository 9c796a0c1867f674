package app.rating

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lanviria.rate.AppRateManager
import lanviria.rate.AppRateManager.RateEvent
import lanviria.report.ReportActivity

class OnRatingDismissedAction(
  private val manager: AppRateManager,
  private val owner: LifecycleOwner,
  private val source: RateEvent,
  private val activity: Activity,
) : () -> Unit {
  override fun invoke() {
    // Sends the event to every tracker directly.
    manager.analytics.trackers.forEach { it.logEvent("on_rate_app_dismissed") }
    // The report screen opens without waiting for markAsSeen to finish.
    owner.lifecycleScope.launch {
      manager.appRatingRepository.markAsSeen(source)
    }

    // Open the report dialog only if the event was caused by dismiss rate dialog
    ReportActivity.start(activity)
  }
}
