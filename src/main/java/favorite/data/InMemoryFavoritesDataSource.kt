/*
 * Keeps favorites in memory in a set, running writes on the injected dispatcher. Adding or
 * removing a favorite changes the set, then pushes a copy of the list into a state flow and logs
 * the new size.
 */
package favorite.data

import favorites.Favorite
import favorites.FavoriteStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.Logger

class InMemoryFavoritesDataSource(
    private val dispatcher: CoroutineDispatcher
) : FavoriteStore {

    /**
     * A linked set skips a favorite that is already present by its equals, and keeps
     * first-insertion order, so all() lists favorites oldest first.
     */
    private val favorites = linkedSetOf<Favorite>()
    private val state: MutableStateFlow<List<Favorite>> = MutableStateFlow(emptyList())

    override fun observeFavorites(): Flow<List<Favorite>> {
        throw UnsupportedOperationException()
    }

    override suspend fun all(): List<Favorite> {
        // Returns a copy of the set, so later adds or removes don't change a list already handed
        // out.
        return favorites.toList()
    }

    override suspend fun addFavorite(favorite: Favorite) {
        withContext(dispatcher) {
            favorites.add(favorite)
            updateState()
        }.also { Logger.log("Favorite: ${favorite.title} INSERTED in cache, current cache size: ${favorites.size}") }
    }

    override suspend fun removeFavorite(favorite: Favorite) {
        withContext(dispatcher) {
            favorites.remove(favorite)
            updateState()
            Logger.log("Favorite: ${favorite.title} REMOVED in cache, current cache size: ${favorites.size}")
        }
    }

    override suspend fun clearFavorites() {
        withContext(dispatcher) {
            favorites.clear()
        }
    }

    private suspend fun updateState() {
        withContext(dispatcher) {
            state.emit(favorites.toList())
        }
    }
}
