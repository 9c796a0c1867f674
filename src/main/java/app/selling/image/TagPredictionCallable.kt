/*
 * Callable that returns the response's tags list, which may be null.
 */
package app.selling.image

import java.util.concurrent.Callable
import lanviria.selling.data.remote.TagPredictionResponse

class TagPredictionCallable(private val response: TagPredictionResponse): Callable<List<String>?> {
    override fun call(): List<String>? = response.tags
}
