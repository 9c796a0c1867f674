/*
 * Keeps the "Search for ..." hint row in step with the search field, showing it only while the
 * field holds text.
 */
package search.suggestions.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import lanviria.search.suggestions.view.SearchSuggestionsFragment

class SearchHintWatcher(
    private val fragment: SearchSuggestionsFragment
) : TextWatcher {
    override fun afterTextChanged(query: Editable?) {

        // Null or empty text hides the hint row, and any text shows it.
        fragment.binding.txtSearchForHint.visibility =
            if (!query.isNullOrEmpty() && query.isNotEmpty()) View.VISIBLE else View.GONE
        // For empty text, the label is still updated to "Search for " while the row is hidden.
        query?.let {
            val searchTextFormat = "Search for $it"
            fragment.binding.txtSearchForHint.setText(searchTextFormat)
        }
    }

    override fun beforeTextChanged(query: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
