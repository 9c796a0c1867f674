/*
 * Exposes the store's initFavorites as a plain function value through interface delegation.
 */
package lanviria.sync

import io.reactivex.Completable

class InitFavoritesRef(private val receiver: ConversationFavoriteStore) :
        (List<String>) -> Completable by (receiver::initFavorites)
