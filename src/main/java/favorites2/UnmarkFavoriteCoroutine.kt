package favorites2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.listing.model.ListingInfo

internal suspend fun FavoritesRepository.unMarkFavorite(listing: ListingInfo) {
    // Runs on the repository's dispatcher and throws IllegalStateException if the listing key is
    // null.
    withContext(dispatcher) {
        val dbo = listing.toFavoriteDbo()
        removeFavorite(dbo)
    }
}

/**
 * The block that the listing detail runs on the repository's dispatcher to unmark its listing.
 */
class UnmarkFavoriteCoroutine(private val repository: FavoritesRepository, private val listing: ListingInfo) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.unMarkFavorite(listing)
}
