/*
 * Loads an image URL through Glide as a bitmap with the given rotation and saves it to a temporary
 * file through ImageProcessor. It then emits an Image holding that file's URI and the bitmap's
 * size to a Single. subscribe only starts the Glide request. The Single ends later, when Glide
 * calls the target's ready or failed callback.
 */
package app.selling.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.plugins.RxJavaPlugins
import lanviria.backend.model.Image

class GlideImageSource(
    private val processor: ImageProcessor,
    private val url: String,
    private val rotation: Int
): SingleOnSubscribe<Image> {
    override fun subscribe(e: SingleEmitter<Image>) {
        // Both caches are skipped so every call decodes the source afresh; rotation is in degrees.
        val requestOptions = RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(Rotate(rotation))
        val target = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    val path = processor.saveBitmapToTempFile(resource).toURI()
                    // Width and height are read after the Rotate transform, so a 90-degree turn of
                    // a 400x300 source gives 300x400.
                    val image = Image(path.toString(), resource.width, resource.height)
                    e.onSuccess(image)
                } catch (ex: Exception) {
                    // tryOnError returns false once the Single is disposed or finished; the error
                    // then goes to RxJavaPlugins so it is not silently lost.
                    if (!e.tryOnError(ex)) {
                        RxJavaPlugins.onError(ex)
                    }
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failure after disposal is dropped, because tryOnError ignores it then.
                e.tryOnError(RuntimeException("Image could not be loaded"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        val builder = Glide.with(processor.context)
            .asBitmap()
            .load(url)
            .apply(requestOptions)

        builder.into(target)
    }
}
