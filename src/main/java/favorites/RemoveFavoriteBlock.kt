/*
 * Removes one favourite from the local and remote stores through two coroutines launched in the
 * caller's scope.
 */
package favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoveFavoriteBlock(
    private val repository: FavoritesRepository,
    private val favorite: Favorite
){
    operator fun invoke(scope: CoroutineScope){
        scope.launch {
            repository.local.removeFavorite(favorite)

        }
        scope.launch {
            repository.remote.removeFavorite(  favorite )
        }
        // The sync is queued without waiting for either removal.
        repository.syncScheduler.enqueueFavoritesSync()
    }
}
