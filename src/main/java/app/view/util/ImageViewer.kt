package app.view.util

import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.mypopsy.android.R
import lanviria.backend.model.Image

fun ImageViewer(context: Context, imageView: ImageView? = null, images: List<Image>, startImage: Image? = null) {
        val config = bg.a_2(images, GlideImageLoader(context))
                .apply {
                    // indexOf gives -1 when startImage is not in the list.
                    if (startImage != null) b = images.indexOf(startImage)
                    if (imageView != null) g = imageView
                }
        cg.a_2(context, config)
            .apply {
                // An empty list only logs a warning; no viewer is shown.
                if (!config.h.isEmpty()) {
                    c = true
                    a.show()
                } else Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
            }
    }
