/*
 * Exposes the store's initConversations as a plain function value through interface delegation.
 */
package lanviria.sync

import io.reactivex.Completable

class InitConversationsRef(private val receiver: ConversationFavoriteStore) :
        (List<String>) -> Completable by (receiver::initConversations)
