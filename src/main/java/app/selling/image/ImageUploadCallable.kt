/*
 * Runs load-and-save, then upload, blocking on each Single in turn, and returns the URL the upload
 * gives back. Both waits block the calling thread.
 */
package app.selling.image

import io.reactivex.Single
import java.util.concurrent.Callable

class ImageUploadCallable(
    private val processor: ProcessAndUploadImageUsecase,
    private val url: String,
    private val rotation: Int
): Callable<String> {

    override fun call(): String {
        val image = Single.create(GlideImageSource(processor.processImageUsecase, url, rotation))
        return image.blockingGet().let { processor.uploadImagesUsecase.uploadImageAsync(it.url).blockingGet() }
    }
}
