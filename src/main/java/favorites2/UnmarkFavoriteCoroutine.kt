package favorites2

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
