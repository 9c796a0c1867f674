/*
 * Async startup step named DebugToolsInitializer whose init has an empty body.
 */
package app.initializers

import android.app.Application

class DebugToolsInitializer : AsyncAppInitializer {
  override val name: String
    get() = "DebugToolsInitializer"

  override fun init(application: Application) {
  }
}
