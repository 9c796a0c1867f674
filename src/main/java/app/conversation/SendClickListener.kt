/*
 * Sends the typed message through the view model and then empties the input field.
 */
package app.conversation

import android.view.View
import lanviria.conversation.view.ConversationActivity

internal class SendClickListener(private val activity: ConversationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The text is read before the field is cleared; the other order would send an empty
        // string.
        activity.viewModel.sendMessage(activity.binding.editMessage.text.toString())
        activity.binding.editMessage.text.clear()
    }
}
