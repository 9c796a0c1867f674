package mr

import android.view.View
import com.mypopsy.android.R
import app.confirm.model.ConfirmSummaryListingItem
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment

/**
 * Binds a listing into the fragment's listing views, so call it only while those views exist.
 */
class BindListingFunction(private val fragment: ConfirmDeliverySummaryFragment) : (ConfirmSummaryListingItem) -> Unit {
  override fun invoke(item: ConfirmSummaryListingItem) {
    val binding = fragment.listingBinding
    with(binding.root) {
      val radious = context.resources.getDimensionPixelSize(R.dimen.radious_small)
      // Image loaded with a center crop and rounded corners
      val request = n3.c_2.e(binding.imgListing.context).p(item.image.url)
      request.G_2(j4.h_2().D(a4.i_2(), a4.w_2(radious)))
      request.N(binding.imgListing)

      // Only the price view's visibility changes here. This function never sets its text.
      binding.txtPrice.visibility = View.VISIBLE
      binding.txtListingTitle.text = item.title
    }
  }
}
