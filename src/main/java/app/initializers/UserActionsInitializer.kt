package app.initializers

import android.app.Application
import lanviria.sync.ConversationFavoriteStore
import lanviria.sync.InitConversationsRef
import lanviria.sync.InitFavoritesRef

class UserActionsInitializer(
        val favoritesConversationsCache: ConversationFavoriteStore
) : AsyncAppInitializer {
    override val name: String
        get() = "UserActionsInitializer"

    override fun init(application: Application) {
        // Conversation refs are built for every stored key, favorite refs only for keys not marked
        // as deleted. The subscription stays open, so later changes of the keys reach the sets too.
        favoritesConversationsCache.database.roomConversationDao().getConversationIds()
                .flatMapCompletable(
                        InitConversationsRef(favoritesConversationsCache)
                )
                .mergeWith(
                        favoritesConversationsCache.database.favoritesDao().allKeysNotMarkedAsDeleted()
                                .flatMapCompletable(
                                        InitFavoritesRef(favoritesConversationsCache)
                                )
                )
                .subscribe()
    }

}
