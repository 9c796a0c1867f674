package search.featured.support

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import gx.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n3.c_2
import lanviria.search.featured.view.FeaturedBannerView

internal class LoadBackgroundCoroutine(
    private val view: FeaturedBannerView,
    private val imageUrl: String,
    @ColorInt private val color: Int,
) {
    suspend fun load() {
        // Any load failure falls back to a plain drawable of the given color.
        val drawable = try {
            c_2.f(view)
                .m()
                .Q(imageUrl)
                .T(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
        } catch (exception: Throwable) {
            a_2.c.k(exception, "Error while ,loading $imageUrl")
            ColorDrawable(color)
        }

        // Only the view assignment is moved to the main thread; the load runs in the caller's
        // context.
        withContext(Dispatchers.Main) { view.background = drawable }
    }
}
