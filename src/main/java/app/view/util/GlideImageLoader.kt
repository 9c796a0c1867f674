/*
 * Image loader for the image viewer: it casts each item to Image and loads its url into the given
 * ImageView with Glide.
 */
package app.view.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.loader.ImageLoader
import lanviria.backend.model.Image

class GlideImageLoader<T>(
    private val context: Context
): ImageLoader<T> {

    override fun loadImage(view: ImageView, item: T) {
        // The type parameter is not checked, so an item that is not an Image throws
        // ClassCastException here.
        val image = item as Image
        // The context must be an Activity; loading is skipped once it is destroyed, because
        // Glide.with rejects a destroyed activity.
        val activity = context as Activity
        if (!activity.isDestroyed) {
            Glide.with(activity)
                .load(image.url)
                .into(view)
        }
    }

}
