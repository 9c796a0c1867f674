/*
 * Serializable search settings with three presets, each differing from the defaults in at most one
 * flag.
 */
package search2

import java.io.Serializable

data class SearchConfig(
    val suggestFiltersWhenEmpty: Boolean = true,
    val featured: Boolean = false
) : Serializable {

    object Presets {

        val DEFAULT = SearchConfig()

        val FEATURED = SearchConfig(featured = true)

        val EMPTY = SearchConfig(suggestFiltersWhenEmpty = false)
    }
}
