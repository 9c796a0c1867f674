/*
 * Shows a short toast saying a conversation with an active delivery can't be deleted, but only
 * while the fragment has a context.
 */
package app.conversation

import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.conversation.view.ConversationsFragment
import lanviria.extensions.showQuickToast

internal class DeleteErrorObserver2(private val fragment: ConversationsFragment) : Observer<Unit> {
    override fun onChanged(unit: Unit) {
        fragment.context?.let { context ->
            context.showQuickToast(R.string.error_delete_conversation_with_active_delivery)
        }
    }
}
