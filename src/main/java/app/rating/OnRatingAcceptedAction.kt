/*
 * Handles acceptance of a rating prompt. It tracks the accept event, then starts two coroutines in
 * the owner's lifecycle scope: one launches the in-app review flow, and the other writes a
 * has_reviewed flag to prefs.
 */
package app.rating

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanviria.rate.AppRateManager
import lanviria.rate.AppRateManager.RateEvent

class OnRatingAcceptedAction(
  private val manager: AppRateManager,
  private val source: RateEvent,
  private val owner: LifecycleOwner,
  private val activity: Activity,
) : () -> Unit {
  override fun invoke() {
    manager.analytics.trackRateAccepted(source)
    // The review launch and the prefs write run as separate coroutines, so neither waits for the
    // other. Both are cancelled if the owner's lifecycle is destroyed.
    owner.lifecycleScope.launch {
      manager.askForInAppReviewUsecase.launch(activity)
    }
    owner.lifecycleScope.launch {
      with(manager.appRatingRepository) {
        withContext(dispatcher) {
          prefs.edit()
            .putBoolean("has_reviewed", true)
            .apply()
        }
      }
    }
  }
}
