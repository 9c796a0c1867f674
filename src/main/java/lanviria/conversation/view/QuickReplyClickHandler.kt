/*
 * Forwards a tapped quick-reply text to the view model's onQuickReplyClicked.
 */
package lanviria.conversation.view

import app.conversation.ConversationViewModel

class QuickReplyClickHandler(
    private val receiver: ConversationViewModel
) : (String) -> Unit {
    override fun invoke(message: String): Unit = this.receiver.onQuickReplyClicked(message)
}
