/*
 * Checks on the repository's dispatcher whether a seen key exists for this source; the stored
 * value is ignored.
 */
package app.rating

import kotlinx.coroutines.withContext
import lanviria.rate.AppRateManager.RateEvent

suspend fun AppRatingRepository.isSeen(source: RateEvent) =
  withContext(dispatcher) { prefs.contains("rate_seen_at_$source") }
