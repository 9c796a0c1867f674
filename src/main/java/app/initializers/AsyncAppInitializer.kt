package app.initializers

import android.app.Application

/**
 * A startup step of the asynchronous set: LanviriaApp runs these off the main thread through
 * AsyncInitializersRunner; name labels it in the log.
 */
interface AsyncAppInitializer {

  val name: String

  fun init(application: Application)
}
