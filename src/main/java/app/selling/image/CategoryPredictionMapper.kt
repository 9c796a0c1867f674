/*
 * Turns a category prediction response into a Maybe through CategoryPredictionCallable.
 * Maybe.fromCallable completes empty when the list is null and emits it otherwise.
 */
package app.selling.image

import io.reactivex.Maybe
import io.reactivex.functions.Function
import lanviria.selling.data.remote.CategoryPredictionResponse
import lanviria.selling.data.remote.PredictedCategory

object CategoryPredictionMapper
    : Function<CategoryPredictionResponse, Maybe<List<PredictedCategory>>> {
    override fun apply(response: CategoryPredictionResponse): Maybe<List<PredictedCategory>> =
        Maybe.fromCallable<List<PredictedCategory>>(CategoryPredictionCallable(response))
}
