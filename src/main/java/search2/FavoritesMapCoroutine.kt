package search2

import favorites.AllFavoritesBlock
import kotlinx.coroutines.withContext

class FavoritesMapCoroutine(private val factory: SearchResultsPagingSourceFactory) {
    suspend operator fun invoke(): Map<String, String> {
        val keys = with(factory.favoriteRepository) {
            withContext(ioDispatcher) { AllFavoritesBlock(this@with, 0)() }
        }
        // Each favorite key maps to itself, so the map works as a lookup set of keys.
        return keys.associate { it.key to it.key }
    }
}
