/*
 * Opens the image viewer over the whole image list, starting at the tapped image; requireContext
 * throws if the fragment is not attached.
 */
package detail.support

import app.view.util.showImageViewer
import lanviria.backend.model.Image
import lanviria.listing.detail.view.ListingDetailFragment

class ListingImageClickLambda (
    val fragment: ListingDetailFragment<*>, 
    val images: List<Image>
): (Image) -> Unit {
    override fun invoke(image: Image) =
        fragment.requireContext().showImageViewer(images = images, image = image)
}
