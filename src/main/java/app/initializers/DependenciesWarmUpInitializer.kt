/*
 * Takes the two API clients and the position repository as constructor dependencies, so whoever
 * builds this initializer must create them first; init only logs their string forms.
 */
package app.initializers

import android.app.Application
import app.location.PositionRepository
import lanviria.network.LegacyLanviriaApi
import lanviria.network.LanviriaApi
import timber.log.Timber

class DependenciesWarmUpInitializer constructor(
  private val remoteService: LanviriaApi,
  private val remoteServiceUnauth: LegacyLanviriaApi,
  private val positionRepository: PositionRepository
) : AsyncAppInitializer {
  override val name: String
    get() = "DependenciesWarmUpInitializer"

  override fun init(application: Application) {
    // The concatenation uses each dependency's toString.
    Timber.i(
      "RemoteService " +
        remoteService +
        ", positionRepository: " + positionRepository +
        " and RemoteServiceUncouthz " +
        remoteServiceUnauth +
        " initialized"
    )
  }
}
