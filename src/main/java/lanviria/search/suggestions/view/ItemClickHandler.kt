package lanviria.search.suggestions.view

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemClickHandler(
    fragment: SearchSuggestionsFragment
) : FunctionReferenceImpl(
    1,
    fragment,
    SearchSuggestionsFragment::class.java,
    "onItemClick",
    "onItemClick(Ljava/lang/String;)V",
    0
), (String) -> Unit {
    /**
     * A tapped suggestion is submitted directly, without tracking or saving it again.
     */
    override fun invoke(query: String) {
        (receiver as SearchSuggestionsFragment).apply {
            submitSearch(query)
        }
    }
}
