/*
 * Collects featured-banner emissions and builds a themed FeaturedBannerView for each banner,
 * adding it to the home fragment's container. It then shows the container and starts flipping
 * through its views. A null value or a null banner list returns at once and leaves the container
 * untouched. Each view gets a BannerClickCallback and also a BannerClickListener that logs the
 * click.
 */
package app.home

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.mypopsy.android.R
import app.extensions.dpToPx
import app.featured.Featured
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lanviria.home.home.view.HomeFragment
import lanviria.search.featured.view.FeaturedBannerView
import search.featured.support.BannerClickCallback
import search.featured.support.LoadBackgroundCoroutine

class FeaturedBannerCollector(private val fragment: HomeFragment) : FlowCollector<Featured?> {
    override suspend fun emit(value: Featured?) {
        val banners = value?.banners ?: return
        run featured@{
            banners.forEach { itBanner ->
                val context = if (itBanner.isLight)
                    ContextThemeWrapper(fragment.requireContext(), R.style.ThemeOverlay_FeaturedBanner_Light)
                else
                    ContextThemeWrapper(fragment.requireContext(), R.style.ThemeOverlay_FeaturedBanner)
                val bannerView = FeaturedBannerView(context).apply {
                    this.banner = itBanner
                    id = View.generateViewId()
                    setTitle(itBanner.title)
                    setHeadLine(itBanner.headLine)
                    // With a background image, the parsed color goes to a main-dispatcher
                    // coroutine in the view's scope, which loads the image. Without one, the color
                    // becomes a plain background. A malformed color string makes Color.parseColor
                    // throw IllegalArgumentException on either path.
                    itBanner.background?.let {
                        val color = Color.parseColor(itBanner.color)
                        scope.launch(Dispatchers.Main) { LoadBackgroundCoroutine(this@apply, it, color).load() }
                    } ?: setBackgroundColor(Color.parseColor(itBanner.color))
                    binding.txtFeaturedHeadline.setShadowLayer(8f, 0f, 0f, Color.WHITE)
                    binding.txtFeaturedTitle.setShadowLayer(8f, 0f, 0f, Color.WHITE)
                    setImage(itBanner.image)
                    addButton(itBanner.isButtonOutlined, itBanner.actionText)
                    setImageMarginEnd(dpToPx(16))
                    setImageMarginBottom(0f)
                }
                bannerView.clickListeners.add(BannerClickCallback(context, itBanner))
                bannerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                bannerView.clickListeners.add(BannerClickListener(itBanner, fragment))
                // Each emission appends views, and nothing here removes earlier ones, so repeated
                // emissions add more pages.
                fragment.binding.container.addView(bannerView)
            }
        }
        // The ViewFlipper calls here switch banners every 5000 ms, which is five seconds.
        fragment.binding.container.visibility = View.VISIBLE
        fragment.binding.container.startFlipping()
        fragment.binding.container.setFlipInterval(5000)
    }
}
