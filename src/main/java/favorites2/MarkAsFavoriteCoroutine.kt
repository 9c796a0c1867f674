package favorites2

import kotlinx.coroutines.withContext
import app.listing.model.ListingInfo

suspend fun FavoritesRepository.markAsFavorite(listing: ListingInfo) {
    // Runs the DAO write and the sync enqueue on the repository's dispatcher.
    withContext(dispatcher) {
        val dbo = listing.toFavoriteDbo()
        saveFavorite(dbo)
    }
}
