/*
 * Upload contract: the GET returns UploadMetadata, and the multipart POST sends the parts map to
 * an absolute URI given by the caller and returns part names mapped to URLs.
 */
package lanviria.api

import java.net.URI
import java.net.URL

import okhttp3.RequestBody

import lanviria.models.core.UploadMetadata

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Url

import rx.Observable

interface UploadApi {
    @GET("/api/v2/upload")
    fun upload(): Observable<UploadMetadata>

    /**
     * JvmSuppressWildcards keeps the Java signature free of a wildcard on RequestBody, which
     * Retrofit needs in order to read the PartMap type.
     */
    @Multipart
    @POST
    fun upload(
        @Url url: URI,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<Map<String, URL>>

}
