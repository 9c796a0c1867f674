/*
 * Fills the summary screen's owner block from a listing item. It loads the owner image with Glide,
 * sets the owner name, and asks the summary view model for the owner's presence. When the item's
 * ownerKey is null, the presence request is skipped and only the image and name are bound.
 */
package app.delivery.summary

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment
import app.delivery.summary.DeliverySummaryListingItem

class OwnerListingBinder(
    private val fragment: CreateDeliverySummaryFragment
) : (DeliverySummaryListingItem) -> Unit {

    override operator fun invoke(item: DeliverySummaryListingItem) {
        val imageView = fragment.binding.imgOwner
        val url = item.ownerImage.url
        // radiusSmall is passed to RoundedCorners, which treats it as a radius in pixels.
        val radius = fragment.radiusSmall
        // Center-cropped image with rounded corners
        val request = Glide.with(imageView.context).load(url)
        request.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
        request.into(imageView)

        fragment.binding.txtNameOwner.text = item.ownerName
        // Fetches the listing owner's presence by ownerKey each time an item with an ownerKey is bound.
        item.ownerKey?.let { fragment.summaryViewModel.fetchUserPresence(it) }
    }
}
