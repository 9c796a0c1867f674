/*
 * Replaces the store's favorites with a fresh insertion-ordered set of the names, dropping
 * duplicates.
 */
package lanviria.sync

import io.reactivex.functions.Action

class SetFavoritesAction(
        private val store: ConversationFavoriteStore,
        private val names: List<String>,
) : Action {

    override fun run() {
        store.favorites = mutableSetOf(*names.toTypedArray())
    }
}
