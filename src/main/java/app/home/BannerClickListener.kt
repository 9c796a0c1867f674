/*
 * On click, reports the featured banner's URL to the home analytics as a banner click; it does not
 * navigate.
 */
package app.home

import android.view.View
import app.featured.FeaturedBanner
import lanviria.home.home.view.HomeFragment

class BannerClickListener(private val banner: FeaturedBanner, private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.homeViewModel.analytics.trackBannerClicked(banner.url)
    }
}
