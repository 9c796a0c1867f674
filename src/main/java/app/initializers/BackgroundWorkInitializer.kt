/*
 * Async startup step that schedules sync work through SyncScheduler.startSync unless
 * LanviriaApp.isSyncDisabled() returns true, in which case it calls clearWork instead.
 */
package app.initializers

import android.app.Application
import app.sync2.SyncScheduler
import lanviria.app.LanviriaApp

class BackgroundWorkInitializer(
  private val syncScheduler: SyncScheduler
) : AsyncAppInitializer {
  override val name: String
    get() = "BackgroundWorkInitializer"

  override fun init(application: Application) {
    with(syncScheduler) { if (!LanviriaApp.isSyncDisabled()) startSync() else clearWork() }
  }
}
