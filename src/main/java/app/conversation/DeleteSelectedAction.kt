/*
 * Deletes the given conversation ids and then leaves selection mode.
 */
package app.conversation

import androidx.appcompat.view.ActionMode
import androidx.lifecycle.viewModelScope
import app.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import lanviria.conversation.view.ConversationsFragment

internal class DeleteSelectedAction(
    private val fragment: ConversationsFragment,
    private val conversations: List<String>,
    private val mode: ActionMode?
) : () -> Unit {
    override fun invoke() {
        val model = fragment.conversationsViewModel
        // The delete runs in the view model's scope on the IO dispatcher, so it isn't tied to this
        // UI call.
        CoroutineLauncher.launch(model.viewModelScope, Dispatchers.IO) {
            model.deleteConversations(conversations)
        }

        // The selection is cleared right after the delete is launched, without waiting for it to
        // finish; a null mode is skipped.
        fragment.selectionManager.selectionTracker.clearSelection()
        mode?.finish()
    }
}
