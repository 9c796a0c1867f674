package app.rating

import android.app.Activity
import navigation.Intents
import kotlinx.coroutines.withContext
import lanviria.rate.AppRateManager
import lanviria.rate.AppRateManager.RateEvent

suspend fun AppRateManager.askForRating(activity: Activity) {
  val manager = appRatingRepository
  // OnRatingAcceptedAction writes this flag; its value is not read, only whether the key exists.
  val isReviewed = withContext(manager.dispatcher) { manager.prefs.contains("has_reviewed") }
  if (!isReviewed) {
    askForInAppReviewUsecase.launch(activity)
  } else {
    analytics.trackRateAccepted(RateEvent.SETTINGS)
    activity.startActivity(Intents.playStoreIntent())
  }
}
