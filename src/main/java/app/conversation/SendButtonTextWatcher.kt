/*
 * Animates the send button's scale each time the message text changes, depending on whether the
 * text holds visible characters.
 */
package app.conversation

import android.text.Editable
import lanviria.text.StringUtils
import app.view.util.scaleAnimator
import lanviria.conversation.view.ConversationActivity

internal class SendButtonTextWatcher(private val activity: ConversationActivity) : android.text.TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null or blank text passes false; the safe call means nothing starts when scaleAnimator
        // returns no animator.
        activity.binding.btnSend.scaleAnimator(s != null && !StringUtils.isBlank(s))?.start()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
