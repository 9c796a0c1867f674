package usecase

import analytics.AnalyticsTracker
import android.content.SharedPreferences

/**
 * Remembers that the storage permission onboarding was seen.
 */
class StorageOnboardingUsecase(
    val preferences: SharedPreferences,
    private val analytics: AnalyticsTracker,
) {
    fun saveStorageOnboardingSeen() {
        preferences.edit().putBoolean("PREF_STORAGE_ONBOARDING_SEEN", true).apply()
    }
}
