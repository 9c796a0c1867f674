/*
 * Uploads images whose url is blank and returns copies carrying the returned URL, passing
 * already-uploaded images through unchanged. Each upload reads the image's content Uri into a JPEG
 * request body, asks uploadApi for upload metadata and then posts the body to the metadata's url.
 * The calling thread blocks until that response arrives.
 */
package lanviria.selling.usecase

import android.net.Uri
import io.reactivex.Observable
import java.net.URL
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import lanviria.api.UploadApi
import lanviria.app.LanviriaApp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import lanviria.backend.MultiPart
import lanviria.models.core.Image
import lanviria.util.IOUtils

class UploadImagesUsecase(
    private val uploadApi: UploadApi
) {

    /**
     * fromCallable defers the work until subscription, so the blocking network call runs on
     * whatever scheduler the subscriber chooses.
     */
    fun uploadImage(image: Image): Observable<Image> = Observable.fromCallable { upload(image) }

    fun uploadImages(images: List<Image>): Observable<List<Image>> = Observable.fromCallable {
        images.getUploadedImages()
    }

    private fun List<Image>.getUploadedImages(): List<Image> {
        val uploaded = mutableListOf<Image>()
        // Uploads run one after another, and the first exception aborts the whole list, so no
        // partial result is emitted.
        forEach { uploaded.add(upload(it)) }
        return uploaded
    }

    private fun upload(image: Image): Image {
        if (image.isAlreadyUploaded()) {
            return image
        }

        // Only the first URL in the returned map is used, and an empty map raises
        // IllegalArgumentException, which reaches subscribers as an error.
        val url = uploadObservable(listOf(image.multiPart())).toBlocking().first().values.firstOrNull()
            ?: throw IllegalArgumentException()

        return image.toBuilder()
                .url(url.toString())
                .build()
    }

    private fun Image.multiPart(): MultiPart {
        // With a nonce of 123, the part is named upload-123 with the file name 123.jpg.
        val nonce = System.currentTimeMillis().toString()
        val fileStream = LanviriaApp.context.contentResolver.openInputStream(Uri.parse(filename()))
        val fileBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), fileStream.use { IOUtils.toByteArray(it) })
        return MultiPart("upload-$nonce", "$nonce.jpg", fileBody)
    }

    private fun Image.isAlreadyUploaded(): Boolean = url().isNotBlank()

    private fun uploadObservable(parts: Collection<MultiPart>): rx.Observable<Map<String, URL>> {

        // The part name carries the filename directive of the multipart header
        val uploads = HashMap<String, RequestBody>()
        for (part in parts) {
            // For that example the map key becomes upload-123"; filename="123.jpg.
            uploads[part.name + "\"; filename=\"" + part.filename] = part.body
        }

        return uploadApi.upload().flatMap { metadata -> uploadApi.upload(metadata.url, uploads) }
    }

    companion object
}
