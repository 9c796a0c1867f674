/*
 * Turns conversation ids from a flow into conversation screens opened from the fragment.
 */
package favorites.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.conversation.view.ConversationActivity
import lanviria.home.favorites.view.FavoritesFragment

// Opens the conversation for every id the flow emits
internal final class FavoritesObserverCoroutine(
    private val flow: Flow<String?>,
    private val fragment: FavoritesFragment
) {
    /**
     * Suspends until the flow completes or the caller's scope is cancelled. Null ids are skipped,
     * and requireContext throws if the fragment is detached.
     */
    suspend fun invoke() {
        flow.collect { id ->
            id?.let { ConversationActivity.startConversation(fragment.requireContext(), id) }
        }
    }
}
