/*
 * On click, opens the image viewer with this single image as both the list and the one shown;
 * requireContext throws if the fragment is no longer attached.
 */
package app.profile2

import android.view.View
import app.view.util.showImageViewer
import lanviria.backend.model.Image
import lanviria.profile.view.ProfileFragment

class ProfileImageClickListener(private val image: Image, private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) = fragment.requireContext().showImageViewer(images = listOf(image), image = image)
}
