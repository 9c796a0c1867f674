/*
 * Contract shared by the local and remote favourite stores; the repository copies remote contents
 * into local.
 */
package favorites

import kotlinx.coroutines.flow.Flow

interface FavoriteStore{
    fun observeFavorites():Flow<List<Favorite>>
    suspend fun all():List<Favorite>
    suspend fun addFavorite(favorite:Favorite)
    suspend fun removeFavorite(favorite:Favorite)
    suspend fun clearFavorites()
}
