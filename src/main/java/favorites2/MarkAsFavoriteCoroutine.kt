package favorites2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.listing.model.ListingInfo

suspend fun FavoritesRepository.markAsFavorite(listing: ListingInfo) {
    // Runs the DAO write and the sync enqueue on the repository's dispatcher.
    withContext(dispatcher) {
        val dbo = listing.toFavoriteDbo()
        saveFavorite(dbo)
    }
}

/**
 * The block that the listing detail runs on the repository's dispatcher to mark its listing.
 */
class MarkAsFavoriteCoroutine(private val repository: FavoritesRepository, private val listing: ListingInfo) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.markAsFavorite(listing)
}
