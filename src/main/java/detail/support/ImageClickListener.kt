/*
 * Forwards a click on the view to the holder's image callback with the bound image.
 */
package detail.support

import android.view.View
import lanviria.backend.model.Image

class ImageClickListener(private val holder: ImageViewHolder, private val image: Image) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onImageClick(image)
    }
}
