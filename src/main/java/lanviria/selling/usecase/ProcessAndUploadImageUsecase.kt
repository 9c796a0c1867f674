/*
 * Runs processing and then upload in one Single, blocking on each step inside fromCallable, so
 * both run on the subscribing thread. The result is the first Image the upload emits.
 */
package lanviria.selling.usecase

import android.graphics.Bitmap
import android.net.Uri

import io.reactivex.Single

import lanviria.models.core.Image

class ProcessAndUploadImageUsecase(private val processImageUsecase: ProcessImageUsecase,
                                   private val uploadImagesUsecase: UploadImagesUsecase) {
    fun run(uri: Uri?, bitmap: Bitmap?, rotation: Int): Single<Image> = Single.fromCallable {
        val compressedImage = processImageUsecase.run(uri, bitmap, rotation).blockingGet()
        uploadImagesUsecase.uploadImage(compressedImage).blockingFirst()
    }

}
