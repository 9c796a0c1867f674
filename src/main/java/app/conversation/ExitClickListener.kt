/*
 * Dialog button handler that deletes the current conversation in the background and closes the
 * conversation screen at once.
 */
package app.conversation

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import lanviria.conversation.view.ConversationActivity

class ExitClickListener(val activity: ConversationActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val vm = activity.viewModel
        // With NonCancellable as its job, the deletion keeps running even if the view model scope
        // is cancelled once the activity finishes.
        vm.viewModelScope.launch(IO + NonCancellable) { vm.deleteConversation() }
        activity.finish()
    }
}
