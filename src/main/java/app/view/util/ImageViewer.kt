/*
 * Opens a full-screen viewer over a list of images, optionally starting at one image and animating
 * from a given ImageView; for an empty list it logs a warning instead.
 */
package app.view.util

import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.mypopsy.android.R
import com.stfalcon.imageviewer.StfalconImageViewer
import lanviria.backend.model.Image

/**
 * images has no default and sits between two defaulted parameters, so callers that omit imageView
 * must pass images by name.
 */
fun Context.showImageViewer(imageView: ImageView? = null, images: List<Image>, image: Image? = null) {
        val builder = StfalconImageViewer.Builder(this, images, GlideImageLoader<Image>(this))
                .apply {
                    // indexOf gives -1 when image is not in the list.
                    if (image != null) withStartPosition(images.indexOf(image))
                    // The viewer opens with a transition from this view.
                    if (imageView != null) withTransitionFrom(imageView)
                }
        // The builder is created before this check, but show runs only for a non-empty list; the
        // log tag is the library_name string.
        if (!images.isEmpty()) {
            builder.show()
        } else Log.w(getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
    }
