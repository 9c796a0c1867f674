/*
 * Opens ProfileActivity from the conversation activity for a user key. The key's name goes in as
 * the user key extra, and the user name extra is explicitly null.
 */
package lanviria.conversation.view

import android.content.Intent
import keys.UserKey
import lanviria.backend.model.User
import lanviria.profile.view.ProfileActivity

class UserScreenNavigator(
    private val receiver: ConversationActivity
) : (UserKey<User>) -> Unit {
    override fun invoke(key: UserKey<User>) {
        val activity = this.receiver
        val intent = Intent(activity, ProfileActivity::class.java)
        intent.putExtra("extra_user_key", key.name())
        intent.putExtra("extra_user_name", null as String?)
        activity.startActivity(intent)
    }
}
