package app.initializers

import android.app.Application

class DebugToolsInitializer : AppInitializer2 {
  override val name: String
    get() = "DebugToolsInitializer"

  /**
   * The body is empty, so running this initializer has no effect.
   */
  override fun init(application: Application) {
  }
}
