/*
 * Mirrors the refreshing flag onto the swipe container's spinner, with null treated as not
 * refreshing.
 */
package app.conversation

import androidx.lifecycle.Observer
import lanviria.conversation.view.ConversationsFragment

internal class RefreshingObserver(private val fragment: ConversationsFragment) : Observer<Boolean?> {
    override fun onChanged(isRefreshing: Boolean?) {
        fragment.binding.containerSwipe.isRefreshing = isRefreshing ?: false
    }
}
