package app.upload

import io.reactivex.Single
import okhttp3.MultipartBody
import lanviria.api.entities.ImageUploadResponse
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit declarations for uploading one image as a multipart POST, offered both as an Rx Single
 * and as a suspend call to the same endpoint.
 */
interface ImageUploadApi {

    @Multipart
    @POST("/api/v3/upload")
    fun uploadImage(@Part image: MultipartBody.Part): Single<ImageUploadResponse>

    @Multipart
    @POST("/api/v3/upload")
    suspend fun uploadImageSuspend(@Part image: MultipartBody.Part): ImageUploadResponse
}
