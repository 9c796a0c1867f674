/*
 * Filters tags for display: "key:value" tags become their value, or are dropped if the key is
 * hidden.
 */
package app.tags

import timber.log.Timber

object TagFilter {

    fun filterTags(tags: List<String>): List<String> =
        tags.mapNotNull {
            val split = it.split(":")
            // Only exactly two parts count, so "a:b:c" stays whole.
            if (split.size == 2) {
                val (key, value) = split
                if (key in hiddenTags) {
                    Timber.i("Not showing: $it")
                    null
                } else {
                    value
                }
            } else {
                it
            }
        }

    private val hiddenTags = listOf("O", "L")
}
