package favorites2

import favorite.data.FavoriteItem
import lanviria.models.Key
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.listing.data.local.FavoriteDbo
import lanviria.backend.ProfileImageUrlFactory
import app.delivery.switchmaps.AppUtils

/**
 * Maps a stored favorite row to a FavoriteItem. The session is read again on every call.
 */
class FavoriteItemMapper(private val dependencies: FavoritesDependencies) : Function1<FavoriteDbo, FavoriteItem> {
    override fun invoke(dbo: FavoriteDbo): FavoriteItem {
        val session = dependencies.currentSession.get()

        // Logged-out users never see a favorite as in a conversation, and the conversation store
        // is not read for them.
        val favoriteInConversation = if (AppUtils.isUserLogged(session)) {
            dependencies.favoritesConversationsCache.get().conversations.contains(dbo.key)
        } else {
            false
        }

        return with(dbo) {
            // An empty pictures list gives an Image with an empty url. The avatar URL is built from ownerKey, not
            // read from the row.
            FavoriteItem(
                    Key(key),
                    Key(ownerKey),
                    title,
                    Price(price.amount, price.currency),
                    Image(pictures.firstOrNull().orEmpty()),
                    ProfileImageUrlFactory.create(Key(ownerKey)),
                    favoriteInConversation)
        }
    }
}
