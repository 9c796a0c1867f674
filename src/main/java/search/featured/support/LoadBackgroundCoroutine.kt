/*
 * Loads a remote image as a banner view's background and falls back to a solid colour drawable
 * when loading fails.
 */
package search.featured.support

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import lanviria.search.featured.view.FeaturedBannerView

class LoadBackgroundCoroutine(
    private val view: FeaturedBannerView,
    private val imageUrl: String,
    @ColorInt private val color: Int,
) {
    suspend fun load() {
        // get() blocks the calling thread until the full-size image is ready, so load should run
        // off the main thread.
        val drawable = try {
            Glide.with(view)
                .asDrawable()
                .load(imageUrl)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        } catch (exception: Throwable) {
            Timber.w(exception, "Error while ,loading $imageUrl")
            ColorDrawable(color)
        }

        // Only the view assignment switches to Main.
        withContext(Dispatchers.Main) { view.background = drawable }
    }
}
