/*
 * Observer that, on each Unit emission, shows a quick toast saying the conversation cannot be
 * deleted while a delivery is active.
 */
package app.conversation

import androidx.lifecycle.Observer

import com.mypopsy.android.R

import lanviria.conversation.view.ConversationActivity
import lanviria.extensions.showQuickToast

class DeleteErrorObserver<T>(
    private val activity: ConversationActivity
) : Observer<Unit> {
    override fun onChanged(unit: Unit) {
        activity.showQuickToast(R.string.error_delete_conversation_with_active_delivery)
    }
}
