/*
 * Passes a tapped suggestion's query to submitSearch on the given suggestions fragment.
 */
package lanviria.search.suggestions.view

import kotlin.Unit

class ItemClickHandler(private val receiver: SearchSuggestionsFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        receiver.apply {
            submitSearch(query)
        }
    }
}
