package image

import app.selling.image.FileDeleter
import io.reactivex.Completable

/**
 * Deletes the local copy of a picture the wizard no longer holds.
 */
class ImageHelper {
    fun removeImage(path: String): Completable = Completable.fromCallable(FileDeleter(path))
}
