package app.rating

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import lanviria.rate.AppRateManager

class AppRatingRepository(
    val prefs: SharedPreferences,
    val dispatcher: CoroutineDispatcher
) {
    // Stores on the given dispatcher that the rating prompt was shown for this event.
    suspend fun hasReviewed() = withContext(dispatcher) { prefs.contains("has_reviewed") }

    suspend fun markAsSeen(action: AppRateManager.RateEvent) = withContext(dispatcher) {
        // The key includes the event's string form, so each event keeps its own flag; apply()
        // writes to disk asynchronously.
        prefs.edit().putBoolean("rate_seen_at_$action", true).apply()
    }
}
