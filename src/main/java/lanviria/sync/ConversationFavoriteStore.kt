/*
 * Holds favorite and conversation name sets in memory; each init method returns a Completable that
 * replaces the matching set when subscribed, not when called.
 */
package lanviria.sync

import io.reactivex.Completable
import lanviria.database.LanviriaRoomDatabase

class ConversationFavoriteStore(val database: LanviriaRoomDatabase) {

    var favorites: Set<String> = LinkedHashSet()
    var conversations: Set<String> = LinkedHashSet()

    fun initFavorites(favorites: List<String>): Completable = Completable.fromAction(SetFavoritesAction(this, favorites))
    fun initConversations(conversations: List<String>): Completable = Completable.fromAction(SetConversationsAction(this, conversations))

}
