/*
 * Shows a cancel item in the activity. It clears loading, sets the title and user name text, and
 * loads the listing image with Glide.
 */
package delivery.cancel.ui

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mypopsy.android.R
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity

class CancelItemObserver(val activity: CancelDeliveryActivity) : Observer<CancelDeliveryItem> {

  override fun onChanged(item: CancelDeliveryItem) {
    activity.run {
      setLoading(false)
      // The radius is read as whole pixels, so it scales with screen density.
      val radius = resources.getDimensionPixelSize(R.dimen.radious_small)
      binding.txtListingTitle.text = item.listingTitle
      binding.txtListingUser.text = item.userName
      // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image.
      Glide.with(binding.imgListing.context)
          .load(item.listingImage)
          .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
          .into(binding.imgListing)
    }
  }
}
