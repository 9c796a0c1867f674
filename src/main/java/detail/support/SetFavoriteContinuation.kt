package detail.support

import favorites2.MarkAsFavoriteCoroutine
import favorites2.UnmarkFavoriteCoroutine
import kotlinx.coroutines.withContext

suspend fun ListingDetailViewModel.setFavoriteTo(favorite: Boolean) {
    val repository = favoritesRepository
    val listing = requireListing()
    // Both branches run on the repository's dispatcher, and the caller suspends until the chosen
    // block returns.
    if (favorite) {
        withContext(repository.dispatcher, MarkAsFavoriteCoroutine(repository, listing))
    } else {
        withContext(repository.dispatcher, UnmarkFavoriteCoroutine(repository, listing))
    }
}
