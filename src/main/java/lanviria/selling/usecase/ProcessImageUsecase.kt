/*
 * Loads the picture synchronously through Glide, writes it as a JPEG temp file in the cache
 * directory and returns an Image pointing at that file URI. The blocking Glide get ties up
 * whichever thread subscribes.
 */
package lanviria.selling.usecase

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.request.RequestOptions

import io.reactivex.Single

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import lanviria.models.core.Image
import lanviria.usecases.recognition.SellingProcessImageName

/**
 * Resizes, rotates and compresses an image before saving it into the app cache.
 */
class ProcessImageUsecase(private val context: Context) {

    fun run(uri: Uri?, bitmap: Bitmap?, rotation: Int): Single<Image> = Single.fromCallable {
        // At least one source is needed; otherwise check throws IllegalStateException and the
        // Single errors.
        check(uri != null || bitmap != null)

        // The URI wins when both are given.
        val pictureToLoad: Any? = uri ?: bitmap
        // The picture is center-cropped to 800 by 600 before rotating, so a 90-degree rotation
        // yields 600 by 800.
        val resizedPicture = Glide.with(context).asBitmap()
                .load(pictureToLoad)
                .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(800, 600)
                        .transform(CenterCrop(), Rotate(rotation))
                )
                .submit()
                .get()
        // Pictures from a URI are encoded at quality 50, in-memory bitmaps at 100.
        val compressionQuality = if (uri != null) 50 else 100
        val file = File.createTempFile(SellingProcessImageName().toString(), null, context.cacheDir)
        val stream = BufferedOutputStream(FileOutputStream(file))
        resizedPicture.compress(Bitmap.CompressFormat.JPEG, compressionQuality, stream)
        stream.close()

        val image = Image.builder()
                .filename(file.toURI().toString())
                .size(resizedPicture.width, resizedPicture.height)
                .build()
        // Recycled only after its width and height are read.
        resizedPicture.recycle()

        image
    }
}
