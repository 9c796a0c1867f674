package lanviria.selling.usecase

import lanviria.api.VisionApi
import lanviria.api.entities.TagCategoryPredictionRequest
import lanviria.selling.data.remote.TagsCategoryPrediction

import rx.Observable

/**
 * Use case to predict (recognise) category based on the image.
 */
class RecognizeCategoriesTagUsecase(private val visionApi: VisionApi) {

    /**
     * At most MAX_TAGS tags are kept, so 10 tags become 4. A null tag list stays null, and
     * category lists pass through unchanged.
     */
    fun get(language: String, formattedLocale: String, imageUrl: String): Observable<TagsCategoryPrediction> =
            visionApi.recogniseCategories(TagCategoryPredictionRequest(formattedLocale, language, imageUrl))
                    .map { prediction ->
                        TagsCategoryPrediction(prediction.tags?.take(MAX_TAGS), prediction.predictedCategories, prediction.predictedSubCategories)
                    }

    private companion object {
        /** Maximum number of recognised tags kept from a prediction. */
        const val MAX_TAGS = 4
    }
}
