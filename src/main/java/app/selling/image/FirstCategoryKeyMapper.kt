/*
 * Maps a category list to the key of its first entry, or to null when the list is empty.
 */
package app.selling.image

import io.reactivex.functions.Function
import lanviria.selling.data.remote.PredictedCategory

object FirstCategoryKeyMapper : Function<List<PredictedCategory>, String?> {
    override fun apply(categories: List<PredictedCategory>): String? {
        return categories.firstOrNull()?.key
    }

}
