package favorites2

import app.auth.Session
import lanviria.sync.ConversationFavoriteStore
import lanviria.listing.data.local.FavoritesDao

/**
 * The session and the conversation store are fetched through get() at each use.
 */
class FavoritesDependencies(
        val currentSession: fi.a_2<Session>,
        val favoritesDao: FavoritesDao,
        val favoritesConversationsCache: fi.a_2<ConversationFavoriteStore>)
