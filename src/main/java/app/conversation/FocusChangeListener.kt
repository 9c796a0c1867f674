/*
 * Scrolls the conversation to its bottom whenever the watched view gains focus; losing focus does
 * nothing.
 */
package app.conversation

import android.view.View
import lanviria.conversation.view.ConversationActivity

internal class FocusChangeListener(private val activity: ConversationActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.scrollToBottom()
        }
    }
}
