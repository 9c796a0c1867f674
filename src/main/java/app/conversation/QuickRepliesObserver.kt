/*
 * Feeds quick-reply suggestions to their adapter and shows the row only when the list is non-null
 * and non-empty; otherwise GONE frees its space.
 */
package app.conversation

import android.view.View
import androidx.lifecycle.Observer
import lanviria.conversation.view.ConversationActivity

internal class QuickRepliesObserver(private val activity: ConversationActivity) : Observer<List<String>?> {
    override fun onChanged(list: List<String>?) {
        activity.quickRepliesAdapter.submitList(list)
        activity.binding.recyclerQuickReplies.visibility = if (list != null && list.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
