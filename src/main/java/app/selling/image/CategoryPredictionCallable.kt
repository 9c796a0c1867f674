/*
 * Wraps a category prediction response in a Callable that returns its predicted categories list,
 * which may be null.
 */
package app.selling.image

import java.util.concurrent.Callable
import lanviria.selling.data.remote.CategoryPredictionResponse
import lanviria.selling.data.remote.PredictedCategory

class CategoryPredictionCallable(private val response: CategoryPredictionResponse): Callable<List<PredictedCategory>?> {
    override fun call(): List<PredictedCategory>? = response.predictedCategories
}
