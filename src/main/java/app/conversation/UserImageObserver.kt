/*
 * Loads the image at each emitted user's image URL into the activity's user image view with
 * AppUtils.loadImage.
 */
package app.conversation

import androidx.lifecycle.Observer
import app.delivery.switchmaps.AppUtils
import lanviria.conversation.view.ConversationActivity

internal class UserImageObserver(private val activity: ConversationActivity) : Observer<lanviria.backend.model.User> {
    override fun onChanged(user: lanviria.backend.model.User) {
        AppUtils.loadImage(activity.binding.imgUser, user.image.url)
    }
}
