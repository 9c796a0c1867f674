/*
 * Passes each user the observed data emits to the activity's bindUser, so the screen shows that
 * user.
 */
package app.conversation

import androidx.lifecycle.Observer
import lanviria.conversation.view.ConversationActivity

internal class SimpleUserObserver(private val activity: ConversationActivity) : Observer<lanviria.database.room.models.SimpleUser> {
    override fun onChanged(user: lanviria.database.room.models.SimpleUser) {
        ConversationActivity.bindUser(activity, user)
    }
}
