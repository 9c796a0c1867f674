/*
 * Reads every favourite from one store, chosen by an integer ordinal, and can be called as a
 * suspend function taking a coroutine scope.
 */
package favorites

import kotlinx.coroutines.CoroutineScope
import kotlin.NoWhenBranchMatchedException

class AllFavoritesBlock(
    private val repository: FavoritesRepository,
    private val source:Int
) : suspend (CoroutineScope) -> List<Favorite> {
    /**
     * Any source value other than 0 or 1 throws NoWhenBranchMatchedException.
     */
    override suspend operator fun invoke(scope: CoroutineScope): List<Favorite> {
        // source ordinal: 0 reads the local store, 1 the remote one
        return when (source) {
            0 -> repository.local.all()
            1 -> repository.remote.all()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
