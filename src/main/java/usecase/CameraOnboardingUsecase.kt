package usecase

import analytics.AnalyticsTracker
import android.content.SharedPreferences

/**
 * Remembers that the camera permission onboarding was seen.
 */
class CameraOnboardingUsecase(
    val preferences: SharedPreferences,
    private val analytics: AnalyticsTracker,
) {
    fun saveCameraOnboardingSeen() {
        preferences.edit().putBoolean("PREF_CAMERA_ONBOARDING_SEEN", true).apply()
    }
}
