/*
 * Plants the crash reporting tree into Timber and registers ActivityLifecycleLogger for activity
 * lifecycle callbacks.
 */
package app.initializers

import android.app.Application
import app.logging.ActivityLifecycleLogger
import app.logging.CrashReportingTree
import timber.log.Timber

class TimberInitializer(
  private val crashlyticsTree: CrashReportingTree
) : AppInitializer {
  override val name: String
    get() = "LogginInitializer"

  override fun init(application: Application) {
    // Timber calls made before this plant never reach the tree.
    Timber.plant(crashlyticsTree)
    application.registerActivityLifecycleCallbacks(ActivityLifecycleLogger)
  }
}
