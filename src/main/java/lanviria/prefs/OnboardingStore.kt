/*
 * Keeps a SharedPreferences instance and an AnalyticsTracker as private constructor properties.
 */
package lanviria.prefs

import analytics.AnalyticsTracker
import android.content.SharedPreferences

class OnboardingStore(
    private val preferences: SharedPreferences,
    private val analytics: AnalyticsTracker
)
