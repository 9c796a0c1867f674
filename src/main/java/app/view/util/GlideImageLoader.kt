package app.view.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import lanviria.backend.model.Image

class GlideImageLoader<T>(
    private val context: Context
): zf.a_2<T> {

    override fun a(view: ImageView, item: T) {
        // Throws ClassCastException if an item is not an Image or the context is not an Activity.
        val image = item as Image
        val activity = context as Activity
        // A destroyed activity gets no load.
        if (!activity.isDestroyed) {
            n3.c_2.b(activity).f.e(activity)
                .p(image.url)
                .N(view)
        }
    }

}
