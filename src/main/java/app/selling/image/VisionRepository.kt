package app.selling.image

import app.upload.PredictionApi
import io.reactivex.Maybe
import lanviria.selling.data.remote.PredictionRequest

/**
 * Holds the PredictionApi instance supplied at construction.
 */
class VisionRepository(
    private val visionApi: PredictionApi
) {

    /**
     * The first four tags the service suggests; none when it has no tags.
     */
    fun predictTags(request: PredictionRequest): Maybe<List<String>> =
        visionApi.predictTags(request).flatMapMaybe(TagPredictionMapper).map(TopTagsMapper)

    /**
     * The key of the category the service ranks first; none when it ranks none.
     */
    fun predictCategories(request: PredictionRequest): Maybe<String> =
        visionApi.predictCategory(request).flatMapMaybe(CategoryPredictionMapper)
            .filter { it.isNotEmpty() }
            .map { checkNotNull(FirstCategoryKeyMapper.apply(it)) }
}
