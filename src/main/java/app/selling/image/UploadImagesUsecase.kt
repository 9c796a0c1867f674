package app.selling.image

import android.content.ContentResolver
import android.net.Uri
import app.upload.ImageUploadApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import lanviria.app.LanviriaApp

/**
 * Uploads images to the backend.
 */
class UploadImagesUsecase(private val uploadApi: ImageUploadApi) {

    /**
     * The resolver is fetched from the app context on first use and then kept.
     */
    private val contentResolverLazy = lazy(ContentResolverProvider)

    private object ContentResolverProvider: () -> ContentResolver {
        override fun invoke(): ContentResolver {
            return LanviriaApp.context.contentResolver
        }
    }

    fun uploadImageAsync(imagePath: String): Single<String> {
        return Single.fromCallable {
            when {
                imagePath.startsWith("http://").or(imagePath.startsWith("https://")) -> imagePath
                else -> {
                    val imagePart = createImagePart(imagePath)
                    uploadApi.uploadImage(imagePart).blockingGet().url
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    fun createImagePart(path: String): MultipartBody.Part {
        // error throws IllegalStateException, so a blank path fails before the resolver is
        // touched.
        if (path.isBlank()) {
            error("invalid imagePath: $path")
        }
        // openInputStream may return null, which leaves bytes null and leads to the exception
        // below.
        val stream = contentResolverLazy.value.openInputStream(Uri.parse(path))
        val bytes = stream?.use { inputStream ->
            val estimatedSize = maxOf(DEFAULT_BUFFER_SIZE, inputStream.available())
            val buffer = ByteArrayOutputStream(estimatedSize)
            inputStream.copyTo(buffer)
            buffer.toByteArray()
        }

        if (bytes != null) {
            // The media type is always image/jpeg, whatever the stream holds.
            val photoRequestBody = RequestBody.create("image/jpeg".toMediaType(), bytes)
            // The part's file name is the current millisecond count, so two uploads in the same
            // millisecond share a name.
            val fileName = System.currentTimeMillis().toString()
            val paramName = "image"

            return MultipartBody.Part.createFormData(paramName, fileName, photoRequestBody)
        } else {
            throw IllegalStateException("null bytes for: $bytes")
        }
    }

    suspend fun uploadImage(path: String): String {
        return when {
            path.startsWith("http://").or(path.startsWith("https://")) -> path
            else -> return uploadApi.uploadImageSuspend(
              createImagePart(path)
            ).url
        }
    }
}
