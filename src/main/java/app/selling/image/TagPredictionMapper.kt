/*
 * Wraps a tag response in a Maybe that emits its tags, or completes empty when the tags are null.
 */
package app.selling.image

import io.reactivex.Maybe
import io.reactivex.functions.Function
import lanviria.selling.data.remote.TagPredictionResponse

object TagPredictionMapper : Function<TagPredictionResponse, Maybe<List<String>>> {
    override fun apply(response: TagPredictionResponse): Maybe<List<String>> =
        Maybe.fromCallable<List<String>>(TagPredictionCallable(response))
}
