/*
 * An Rx Action that saves the row when isFavorite is true and removes it otherwise, each time it
 * runs.
 */
package favorites2

import io.reactivex.functions.Action
import lanviria.listing.data.local.FavoriteDbo

class MarkFavoriteRunnable(private val repository: FavoritesRepository, private val isFavorite: Boolean, private val dbo: FavoriteDbo) : Action {
    override fun run() {
        if (isFavorite) {
            repository.saveFavorite(dbo)
        } else {
            repository.removeFavorite(dbo)
        }
    }
}
