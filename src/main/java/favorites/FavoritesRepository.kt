package favorites

import app.sync2.SyncScheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesRepository(

        val ioDispatcher: CoroutineDispatcher,
        val remote:FavoriteStore,
        val local:FavoriteStore,
        val syncScheduler: SyncScheduler
)
{
    /**
     * Local is cleared before remote is fetched, so if remote.all() throws, local stays empty.
     */
    suspend fun startCache(){
        withContext(ioDispatcher){
            local.clearFavorites()
            remote.all().forEach{
                local.addFavorite(it)
            }
        }
        // keep the local store in step with every remote update
        GlobalScope.launch{
            remote.observeFavorites().collect{
                local.clearFavorites()
                it.forEach{
                    local.addFavorite(it)
                }
            }
        }
    }

    /** Adds the favourite to both stores and queues the favourites sync (AddFavoriteBlock). */
    suspend fun takeAdd(favorite: Favorite) = coroutineScope { AddFavoriteBlock(this@FavoritesRepository, favorite)(this) }

    /** Removes the favourite from both stores and queues the favourites sync (RemoveFavoriteBlock). */
    suspend fun takeRemove(favorite: Favorite) = coroutineScope { RemoveFavoriteBlock(this@FavoritesRepository, favorite)(this) }
}
