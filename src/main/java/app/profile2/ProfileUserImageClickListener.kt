/*
 * On click, opens the image viewer with the user's image as both the only item and the selected
 * one; requireContext throws when the fragment is detached.
 */
package app.profile2

import android.view.View
import app.view.util.showImageViewer
import lanviria.backend.model.User
import lanviria.profile.view.ProfileFragment

class ProfileUserImageClickListener(private val fragment: ProfileFragment, private val user: User) : View.OnClickListener {

    override fun onClick(v: View) =
        fragment.requireContext().showImageViewer(images = listOf(user.image), image = user.image)
}
