/*
 * Vision endpoints that take an image or an image request and return results as Observables. Their
 * paths have no leading slash, so Retrofit resolves them against the base URL's path rather than
 * the host root.
 */
package lanviria.api

import lanviria.api.entities.TagCategoryPredictionRequest
import lanviria.models.input.FutureVisionImage
import lanviria.models.vision.VisionImage
import lanviria.selling.data.remote.TagsCategoryPrediction

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface VisionApi {
    @POST("api/v2/vision")
    fun sendImage(@Body image: FutureVisionImage): Observable<VisionImage>

    @POST("api/v2/prediction/tags_category")
    fun recogniseCategories(@Body requestBody: TagCategoryPredictionRequest): Observable<TagsCategoryPrediction>

    /**
     * key holds the lowercase status text that goes with each constant.
     */
    enum class VisionApiStatus(val key: String) {
        STATUS_COMPLETED("completed"),
        STATUS_SKIPPED("skipped");
    }
}
