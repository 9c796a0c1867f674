/*
 * An Rx Action that posts FavoriteMarkedEvent on the repository bus only when marking, and does
 * nothing for an unmark.
 */
package favorites2

import io.reactivex.functions.Action
import markers.FavoriteMarkedEvent

internal class NotifyFavoriteRunnable(
        private val repository: FavoritesRepository,
        private val isFavorite: Boolean) : Action {

    override fun run() {
        if (isFavorite) {
            repository.bus.post(FavoriteMarkedEvent())
        }
    }

}
