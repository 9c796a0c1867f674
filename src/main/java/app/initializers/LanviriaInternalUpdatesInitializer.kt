/*
 * An asynchronous startup step, logged under a fixed name, whose init only calls run on the
 * injected VersionTracker.
 */
package app.initializers

import android.app.Application

class LanviriaInternalUpdatesInitializer(
  private val versionTracker: VersionTracker
) : AsyncAppInitializer {

  override val name: String
    get() = "LanviriaInternalUpdatesInitializer"

  override fun init(application: Application) {
    versionTracker.run()
  }
}
