/*
 * Starts an ANRWatchDog thread at startup that reports main-thread stalls, with reports limited to
 * the main thread's stack.
 */
package app.initializers

import android.app.Application
import com.github.anrwatchdog.ANRWatchDog

class AnrCheckerInitializer : AsyncAppInitializer {
  override val name: String
    get() = "AnrCheckerInitializer"

  override fun init(application: Application) {
    with(ANRWatchDog()) {
      setReportMainThreadOnly()
      start()
    }
  }
}
