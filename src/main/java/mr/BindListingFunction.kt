/*
 * Shows a listing's image, title and price row in the fragment's sheet binding.
 */
package mr

import android.view.View
import com.mypopsy.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.confirm.model.ConfirmSummaryListingItem
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment

class BindListingFunction(private val fragment: ConfirmDeliverySummaryFragment) : (ConfirmSummaryListingItem) -> Unit {
  override fun invoke(item: ConfirmSummaryListingItem) {
    val binding = fragment.sheetBinding
    with(binding.root) {
      // Corner radius is read as whole pixels from a dimension resource, so rounding scales with
      // screen density.
      val radious = context.resources.getDimensionPixelSize(R.dimen.radious_small)
      // Image loaded with a center crop and rounded corners
      val request = Glide.with(binding.imgListing.context).load(item.image.url)
      // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
      // image.
      request.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radious)))
      request.into(binding.imgListing)

      binding.txtPrice.visibility = View.VISIBLE
      binding.txtListingTitle.text = item.title
    }
  }
}
