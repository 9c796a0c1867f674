package app.initializers

import android.content.SharedPreferences
import com.google.common.collect.Maps
import javax.inject.Provider
import lanviria.udpates.LanviriaVersionMigration
import app.auth.Session

class VersionTracker(
  val migrations: Map<Int, LanviriaVersionMigration>,
  private val preferences: SharedPreferences,
  private val currentSession: Provider<Session>,
  val currentVersion: Int
) {
  val lastVersion: Int
    get() {
      val lastSavedVersion = preferences.getInt(KEY_LAST_VERSION, -1)
      // A logged-in user with no stored version is treated as 1_36_00_0. Otherwise the stored
      // value, or -1, is returned unchanged.
      return if (currentSession.get().isUserLogged() && lastSavedVersion == -1) 1_36_00_0 else lastSavedVersion
    }

  /**
   * Runs the migrations of the versions after the last one seen, up to this one, then records this
   * version. A fresh install (no saved version, no logged user) runs none.
   */
  fun run() {
    val last = lastVersion
    if (last != -1 && last != currentVersion) {
      Maps.filterKeys(migrations, VersionRangePredicate<Int>(this, last)).values.forEach { it.run() }
    }
    preferences.edit().putInt(KEY_LAST_VERSION, currentVersion).apply()
  }

  companion object {
    private const val KEY_LAST_VERSION = "key_last_version"
  }
}
