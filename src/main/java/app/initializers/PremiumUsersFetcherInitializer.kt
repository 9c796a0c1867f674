/*
 * Fetches the premium users list in the background at startup and stores it in LanviriaApp.names;
 * init returns before the fetch ends.
 */
package app.initializers

import android.app.Application
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lanviria.app.LanviriaApp
import lanviria.network.LegacyLanviriaApi
import timber.log.Timber

class PremiumUsersFetcherInitializer(
  private val remoteServiceUnauth: LegacyLanviriaApi
) : AsyncAppInitializer {
  override val name: String
    get() = "PremiumUsersFetcherInitializer"

  override fun init(application: Application) {
    // With no dispatcher, GlobalScope runs this on Dispatchers.Default. LanviriaApp.names changes
    // only on success.
    GlobalScope.launch {
      runCatching {
        remoteServiceUnauth.getPremiumUsers()
      }.onSuccess {
        // Code that reads names before this assignment sees whatever value it held before.
        LanviriaApp.names = it
      }.onFailure {
        Timber.e(it)
      }
    }
  }
}
