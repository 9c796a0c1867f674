package app.upload

import app.api.response.ApiResult
import io.reactivex.Single
import lanviria.selling.data.remote.CategoryPredictionResponse
import lanviria.selling.data.remote.PredictionRequest
import lanviria.selling.data.remote.TagPredictionResponse
import retrofit2.http.Body
import retrofit2.http.POST
import vision.ImageAnalysisRequest

/**
 * Retrofit endpoints that post a prediction request to get suggested tags or a category, and an
 * image-analysis request to the vision endpoint, each returning an Rx Single. The paths have no
 * leading slash, so they resolve against the base URL's path, unlike the absolute path in
 * ImageUploadApi.
 */
interface PredictionApi {

    @POST("api/v2/prediction/tags")
    fun predictTags(@Body requestBody: PredictionRequest): Single<TagPredictionResponse>

    @POST("api/v2/prediction/category")
    fun predictCategory(@Body requestBody: PredictionRequest): Single<CategoryPredictionResponse>

    @POST("api/v2/vision")
    fun analyzeImage(@Body image: ImageAnalysisRequest): Single<ApiResult>
}
