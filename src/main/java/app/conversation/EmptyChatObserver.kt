/*
 * Stops the loading indicator whenever an emptiness flag arrives, and shows the empty-chat view
 * only when the flag is true.
 */
package app.conversation

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import lanviria.conversation.view.ConversationActivity

internal class EmptyChatObserver(private val activity: ConversationActivity) : Observer<Boolean> {
    override fun onChanged(isEmpty: Boolean) {
        activity.setLoading(false)
        if (isEmpty) {
            activity.emptyChatBinding.root.isVisible = true
        }
    }
}
