/*
 * Click handler that hands its bound Image to the holder's onImageClick callback, which
 * ListingImageAdapter sets.
 */
package app.featured.view

import android.view.View
import lanviria.backend.model.Image

internal class ListingImageClickListener(private val holder: ListingImageViewHolder,
                                         private val image: Image) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onImageClick(image)
    }
}
