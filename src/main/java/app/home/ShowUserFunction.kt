/*
 * Shows the user's image URL on the toolbar profile button, or a default face icon when the user
 * is null.
 */
package app.home

import com.mypopsy.android.R
import app.delivery.switchmaps.loadImage
import lanviria.backend.model.User
import lanviria.home.home.view.HomeFragment

class ShowUserFunction(private val receiver: HomeFragment) : Function1<User?, Unit?> {

    override fun invoke(user: User?) {
        if (user != null) {
            receiver.binding.toolbar.btnProfile.loadImage(user.image.url)
        } else
            receiver.binding.toolbar.btnProfile.setImageResource(R.drawable.ic_face_24dp)
    }
}
