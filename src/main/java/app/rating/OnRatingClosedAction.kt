/*
 * Handles closing the rating prompt. It logs a closed event to each tracker, marks the source as
 * seen in a lifecycle-scoped coroutine, and dismisses the manager's dialog if there is one.
 */
package app.rating

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lanviria.rate.AppRateManager
import lanviria.rate.AppRateManager.RateEvent

class OnRatingClosedAction(
  private val manager: AppRateManager,
  private val owner: LifecycleOwner,
  private val source: RateEvent,
) : () -> Unit {
  override fun invoke() {
    manager.analytics.trackers.forEach { it.logEvent("on_rate_app_closed") }
    owner.lifecycleScope.launch {
      manager.appRatingRepository.markAsSeen(source)
    }
    // The dialog is dismissed without waiting for markAsSeen, which completes on its own in the
    // launched coroutine.
    manager.dialog?.dismiss()
  }
}
