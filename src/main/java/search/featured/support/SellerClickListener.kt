/*
 * On click, records a banner-click event and opens the profile of the activity's current seller;
 * while no seller key is set, clicks do nothing.
 */
package search.featured.support

import android.view.View
import lanviria.profile.view.ProfileActivity
import lanviria.search.featured.view.FeaturedActivity

internal class SellerClickListener(private val activity: FeaturedActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.sellerKey?.apply {
            activity.viewModel.analytics.trackBannerClicked(this)
            ProfileActivity.start(activity, this, null)
        }
    }
}
