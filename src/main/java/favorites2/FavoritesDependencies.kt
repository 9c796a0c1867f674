/*
 * Bundles what FavoriteItemMapper reads: a session provider for the login check, the favorites
 * DAO, and a provider of the conversation favorites store.
 */
package favorites2

import app.auth.Session
import lanviria.sync.ConversationFavoriteStore
import lanviria.listing.data.local.FavoritesDao
import javax.inject.Provider

class FavoritesDependencies(
        val currentSession: Provider<Session>,
        val favoritesDao: FavoritesDao,
        val favoritesConversationsCache: Provider<ConversationFavoriteStore>)
