package app.view.util

import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.mypopsy.android.R
import com.stfalcon.imageviewer.StfalconImageViewer
import lanviria.backend.model.Image

fun ImageViewer(context: Context, imageView: ImageView? = null, images: List<Image>, startImage: Image? = null) {
        val builder = StfalconImageViewer.Builder(context, images, GlideImageLoader<Image>(context))
                .apply {
                    // indexOf gives -1 when startImage is not in the list.
                    if (startImage != null) withStartPosition(images.indexOf(startImage))
                    if (imageView != null) withTransitionFrom(imageView)
                }
        // An empty list only logs a warning; no viewer is shown.
        if (!images.isEmpty()) {
            builder.show()
        } else Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
    }
