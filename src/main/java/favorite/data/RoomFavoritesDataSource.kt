package favorite.data

import favorites.Favorite
import favorites.FavoriteStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import mappers.toDbo
import mappers.toFavorite
import lanviria.database.SyncStatus
import lanviria.listing.data.local.FavoritesDao

class RoomFavoritesDataSource(
    private val dispatcher: CoroutineDispatcher,
    private val favoritesDao: FavoritesDao,
) : FavoriteStore {

    override fun observeFavorites(): Flow<List<Favorite>> {
        // Each list the DAO flow emits is mapped whole, so collectors get one converted list per
        // DAO emission.
        return favoritesDao.allInsertedAsFlow().map { list -> list.map { it.toFavorite() } }
    }

    override suspend fun all(): List<Favorite> {
        // The query and mapping run on the injected dispatcher, not the caller's.
        return withContext(dispatcher) { favoritesDao.allInserted().map { it.toFavorite() } }
    }

    override suspend fun addFavorite(favorite: Favorite) {
        //when we add some entry to db, it gets SYNCED by default
        favoritesDao.markAsFavorite(favorite.toDbo(SyncStatus.SYNCED))
    }

    override suspend fun removeFavorite(favorite: Favorite) {
        //when we remove some entry from db, it gets DELETED by default
        favoritesDao.unmarkAsFavorite(favorite.toDbo(SyncStatus.DELETED))
    }

    override suspend fun clearFavorites() {
        TODO("Not yet implemented")
    }
}
