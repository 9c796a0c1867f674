/*
 * Opens the conversation screen for a tapped conversation from the list fragment's context; a null
 * id is ignored and nothing starts.
 */
package app.conversation

import lanviria.conversation.view.ConversationActivity
import lanviria.conversation.view.ConversationsFragment

internal class ConversationClickHandler(private val fragment: ConversationsFragment) : (String?) -> Unit {
    override fun invoke(conversationId: String?) {
        conversationId?.let {
            ConversationActivity.startConversation(fragment.requireContext(), it)
        }
    }
}
