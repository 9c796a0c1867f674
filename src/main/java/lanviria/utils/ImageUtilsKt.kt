/*
 * Loads a URL into an ImageView with no options, and getOrNull, which waits on a Glide future up
 * to the given timeout and turns any exception, including a timeout or interruption, into null.
 */
package lanviria.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.ViewTarget
import java.util.concurrent.TimeUnit

fun ImageView.setImageUrl(url: String?): ViewTarget<ImageView, Drawable> {
    return Glide.with(context)
        .load(url)
        .into(this)
}

fun <R> FutureTarget<R>.getOrNull(
    timeout: Long,
    unit: TimeUnit
): R? {
    return try {
        this.get(timeout, unit)
    } catch (e: Exception) {
        null
    }
}
