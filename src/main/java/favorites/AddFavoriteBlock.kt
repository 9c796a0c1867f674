/*
 * Adds one favourite to the local and remote stores through two coroutines launched in the
 * caller's scope.
 */
package favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddFavoriteBlock(
    private val repository: FavoritesRepository,
    private val favorite: Favorite
){
    operator fun invoke(scope: CoroutineScope){
        scope.launch {
            repository.local.addFavorite(favorite)
        }
        scope.launch {
            repository.remote.addFavorite(favorite)
        }
        // The sync is queued without waiting for either write.
        repository.syncScheduler.enqueueFavoritesSync()
    }
}
