/*
 * Keeps at most the first four tags; shorter lists pass through whole.
 */
package app.selling.image

import io.reactivex.functions.Function

object TopTagsMapper : Function<List<String>, List<String>> {
    override fun apply(tags: List<String>) = tags.take(4)
}
