package app.initializers

import android.app.Application
import lanviria.sync.ConversationFavoriteStore
import lanviria.sync.InitConversationsRef
import lanviria.sync.InitFavoritesRef

class UserActionsInitializer(
        val favoritesConversationsCache: ConversationFavoriteStore
) : AppInitializer2 {
    override val name: String
        get() = "UserActionsInitializer"

    override fun init(application: Application) {
        // Conversation refs are built for every stored key, favorite refs only for keys not marked
        // as deleted.
        favoritesConversationsCache.database.conversationDao().allKeys()
                .flatMapCompletable(
                        InitConversationsRef(favoritesConversationsCache)
                )
                .andThen(
                        favoritesConversationsCache.database.favoriteDao().allKeysNotMarkedAsDeleted()
                                .flatMapCompletable(
                                        InitFavoritesRef(favoritesConversationsCache)
                                )
                )
                .blockingAwait()
    }

}
