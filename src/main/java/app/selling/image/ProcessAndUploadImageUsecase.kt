/*
 * Suspends while ImageUploadCallable loads, saves and uploads the image on the io scheduler with
 * rotation 0. await returns the URL or rethrows the failure.
 */
package app.selling.image

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

class ProcessAndUploadImageUsecase(
    val processImageUsecase: ImageProcessor,
    val uploadImagesUsecase: UploadImagesUsecase
) {
    suspend fun processAndUpload(uri: String): String {
        return Single.fromCallable(ImageUploadCallable(this, uri, 0))
          .subscribeOn(Schedulers.io())
          .subscribeOn(Schedulers.io())
          .await()
    }
}
