/*
 * Observer that finishes the conversation activity on every emission, whether the Boolean is true
 * or false.
 */
package app.conversation

import androidx.lifecycle.Observer

import lanviria.conversation.view.ConversationActivity

class FinishActivityObserver<T>(
    private val activity: ConversationActivity
) : Observer<Boolean> {
    override fun onChanged(done: Boolean) {
        activity.finish()
    }
}
