/*
 * Shows the image viewer for all held images, opened at the one tapped; requireContext throws when
 * the fragment is detached.
 */
package detail.support

import app.view.util.showImageViewer
import lanviria.backend.model.Image
import lanviria.listing.detail.view.ListingDetailFragment

class ListingImageTapLambda (
    val fragment: ListingDetailFragment<*>, 
    val images: List<Image>
): (Image) -> Unit {
    override fun invoke(image: Image) =
        fragment.requireContext().showImageViewer(images = images, image = image)
}
