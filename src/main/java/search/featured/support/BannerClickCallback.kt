package search.featured.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.featured.FeaturedBanner
import timber.log.Timber

/**
 * Opens the banner's link in the app, as the links of the home feed are opened.
 */
class BannerClickCallback(private val context: Context, private val banner: FeaturedBanner) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.url)).apply {
                setPackage("com.mypopsy.android")
            })
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
