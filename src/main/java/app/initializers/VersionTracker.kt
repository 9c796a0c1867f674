package app.initializers

import android.content.SharedPreferences
import app.delivery.switchmaps.isLoggedIn
import javax.inject.Provider
import lanviria.migrations.LanviriaMigration
import app.auth.Session

class VersionTracker(
  val migrations: Map<Int, LanviriaMigration>,
  private val preferences: SharedPreferences,
  private val currentSession: Provider<Session>,
  val currentVersion: Int
) {
  val lastVersion: Int
    get() {
      val lastSavedVersion = preferences.getInt(KEY_LAST_VERSION, -1)
      // A logged-in user with no stored version is treated as 1_36_00_0. Otherwise the stored
      // value, or -1, is returned unchanged.
      return if (currentSession.get().isLoggedIn() && lastSavedVersion == -1) 1_36_00_0 else lastSavedVersion
    }

  companion object {
    private const val KEY_LAST_VERSION = "key_last_version"
  }
}
