/*
 * Starts the favorites cache at startup; runBlocking holds the calling thread until the suspending
 * startCache call completes or throws.
 */
package app.initializers

import android.app.Application
import favorites.FavoritesRepository
import kotlinx.coroutines.runBlocking

class FavoritesInitializer(
  private val favoriteRepository: FavoritesRepository
) : AsyncAppInitializer {
  override val name: String
    get() = "FavoritesInitializer"

  override fun init(application: Application) {
    runBlocking {
      favoriteRepository.startCache()
    }
  }
}
